package app.questions.presenter;

/**
 * Used where a finished or failed background task needs no follow-up.
 */
public final class IgnoreErrorObserver
  extends io.reactivex.observers.DisposableCompletableObserver
{
  // Completion callback.
  @Override
  public void onComplete() {}
  
  // Error callback; errors are ignored.
  @Override
  public void onError(Throwable e) {}
}
