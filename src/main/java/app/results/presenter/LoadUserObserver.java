package app.results.presenter;

import app.data.local.NextSentencesEntity;

import k.m.c.k_2;

/**
 * Reads the stored next sentence into holder.b and shows it once the stream completes.
 */
public final class LoadUserObserver
  extends i.a.q.b
{
  public final k_2 holder;
  public final ResultsPresenter presenter;
  
  public LoadUserObserver(ResultsPresenter paramResultsPresenter, k_2 paramk_2)
  {
    this.presenter = paramResultsPresenter;
    this.holder = paramk_2;
  }
  
  // Completion callback: shows the stored next sentence when there is a valid one.
  @Override
  public void a()
  {
    NextSentencesEntity localNextSentencesEntity = (NextSentencesEntity)holder.b;
    // Ids 0 and -1 mean there is no next sentence, so nothing is shown.
    if ((localNextSentencesEntity.sentencesId != 0) && (localNextSentencesEntity.sentencesId != -1))
    {
      ResultsView localResultsView = this.presenter.view;
      if (localResultsView != null) {
        localResultsView.showHighScore(localNextSentencesEntity);
      }
    }
  }
  
  @Override
  public void a(Throwable paramThrowable) {}
  
  // Receives the stored next sentence.
  @Override
  public void c(Object paramObject)
  {
    NextSentencesEntity paramNextSentencesEntity = (NextSentencesEntity)paramObject;
    // Replaces the held value, so only the last emitted entity is used.
    holder.b = paramNextSentencesEntity;
  }
}
