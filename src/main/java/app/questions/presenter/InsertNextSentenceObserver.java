/*
 * Observes the next-sentence insert. Completion does nothing, and a failure only logs its message
 * under the InsertNextSentence tag.
 */
package app.questions.presenter;

import android.util.Log;

public final class InsertNextSentenceObserver
  extends io.reactivex.observers.DisposableCompletableObserver
{
  @Override
  public void onComplete() {}
  
  @Override
  public void onError(Throwable e)
  {
    // String.valueOf turns a null message into the text "null" before it reaches Log.e.
    Log.e("InsertNextSentence", String.valueOf(e.getMessage()));
  }
}
