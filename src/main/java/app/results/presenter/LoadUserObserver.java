package app.results.presenter;

import app.data.local.NextSentencesEntity;

import kotlin.jvm.internal.Ref;

/**
 * Reads the stored next sentence into holder.element and shows it once the stream completes.
 */
public final class LoadUserObserver
  extends io.reactivex.observers.DisposableObserver
{
  public final Ref.ObjectRef holder;
  public final ResultsPresenter presenter;
  
  public LoadUserObserver(ResultsPresenter presenter, Ref.ObjectRef holder)
  {
    this.presenter = presenter;
    this.holder = holder;
  }
  
  // Completion callback: shows the stored next sentence when there is a valid one.
  @Override
  public void onComplete()
  {
    NextSentencesEntity nextSentence = (NextSentencesEntity)holder.element;
    // Ids 0 and -1 mean there is no next sentence, so nothing is shown.
    if ((nextSentence.sentencesId != 0) && (nextSentence.sentencesId != -1))
    {
      ResultsView view = this.presenter.view;
      if (view != null) {
        view.showNextSentence(nextSentence);
      }
    }
  }
  
  @Override
  public void onError(Throwable e) {}
  
  // Receives the stored next sentence.
  @Override
  public void onNext(Object value)
  {
    NextSentencesEntity nextSentence = (NextSentencesEntity)value;
    // Replaces the held value, so only the last emitted entity is used.
    holder.element = nextSentence;
  }
}
