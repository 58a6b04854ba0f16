package app.questions.presenter;

/**
 * Used where a finished or failed background task needs no follow-up.
 */
public final class IgnoreErrorObserver
  extends i.a.q.a
{
  // Completion callback.
  @Override
  public void a() {}
  
  // Error callback; errors are ignored.
  @Override
  public void a(Throwable paramThrowable) {}
}
