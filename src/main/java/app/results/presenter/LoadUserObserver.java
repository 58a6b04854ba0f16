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
  
  public LoadUserObserver(ResultsPresenter paramResultsPresenter, Ref.ObjectRef paramObjectRef)
  {
    this.presenter = paramResultsPresenter;
    this.holder = paramObjectRef;
  }
  
  // Completion callback: shows the stored next sentence when there is a valid one.
  @Override
  public void onComplete()
  {
    NextSentencesEntity localNextSentencesEntity = (NextSentencesEntity)holder.element;
    // Ids 0 and -1 mean there is no next sentence, so nothing is shown.
    if ((localNextSentencesEntity.sentencesId != 0) && (localNextSentencesEntity.sentencesId != -1))
    {
      ResultsView localResultsView = this.presenter.view;
      if (localResultsView != null) {
        localResultsView.showNextSentence(localNextSentencesEntity);
      }
    }
  }
  
  @Override
  public void onError(Throwable paramThrowable) {}
  
  // Receives the stored next sentence.
  @Override
  public void onNext(Object paramObject)
  {
    NextSentencesEntity paramNextSentencesEntity = (NextSentencesEntity)paramObject;
    // Replaces the held value, so only the last emitted entity is used.
    holder.element = paramNextSentencesEntity;
  }
}
