/*
 * Observes the high-score insert. Completion does nothing, and a failure only logs its message
 * under the insertHighScore tag.
 */
package app.results.presenter;

import android.util.Log;

public final class InsertHighScoreObserver
  extends io.reactivex.observers.DisposableCompletableObserver
{
  @Override
  public void onComplete() {}
  
  @Override
  public void onError(Throwable e)
  {
    Log.e("insertHighScore", String.valueOf(e.getMessage()));
  }
}
