/*
 * Observes the high-score update. Completion does nothing, and a failure only logs its message
 * under the updateHighScore tag.
 */
package app.results.presenter;

import android.util.Log;

public final class UpdateHighScoreObserver
  extends io.reactivex.observers.DisposableCompletableObserver
{
  @Override
  public void onComplete() {}
  
  @Override
  public void onError(Throwable e)
  {
    Log.e("updateHighScore", String.valueOf(e.getMessage()));
  }
}
