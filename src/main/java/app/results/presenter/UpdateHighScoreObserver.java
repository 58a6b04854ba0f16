package app.results.presenter;

import android.util.Log;

/**
 * Completion needs no action; update failures are only logged.
 */
public final class UpdateHighScoreObserver
  extends i.a.q.a
{
  @Override
  public void a() {}
  
  @Override
  public void a(Throwable paramThrowable)
  {
    Log.e("updateHighScore", String.valueOf(paramThrowable.getMessage()));
  }
}
