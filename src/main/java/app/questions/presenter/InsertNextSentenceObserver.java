package app.questions.presenter;

import android.util.Log;

/**
 * Completion needs no action; insert failures are only logged.
 */
public final class InsertNextSentenceObserver
  extends i.a.q.a
{
  @Override
  public void a() {}
  
  @Override
  public void a(Throwable paramThrowable)
  {
    Log.e("InsertNextSentence", String.valueOf(paramThrowable.getMessage()));
  }
}
