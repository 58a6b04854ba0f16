package app.results.presenter;

import android.util.Log;

/**
 * Completion needs no action; insert failures are only logged.
 */
public final class InsertHighScoreObserver
  extends i.a.q.a
{
  @Override
  public void a() {}
  
  @Override
  public void a(Throwable paramThrowable)
  {
    Log.e("insertHighScore", String.valueOf(paramThrowable.getMessage()));
  }
}
