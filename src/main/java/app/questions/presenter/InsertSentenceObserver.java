/*
 * When an earlier completable step finishes, this builds a next-sentence record from the global
 * DataProvider.settings and inserts it through the next-sentence DAO. The insert goes through the
 * presenter's subscription helper, and InsertNextSentenceObserver logs any insert failure.
 */
package app.questions.presenter;

import app.data.local.DataProvider;
import app.data.local.InsertNextSentenceCallable;
import app.data.local.NextSentencesData;
import app.data.local.NextSentencesDaoImpl;
import app.data.local.NextSentencesEntity;
import app.data.local.Sentence;

public final class InsertSentenceObserver
  extends io.reactivex.observers.DisposableCompletableObserver
{
  public final QuestionsPresenter presenter;
  
  public InsertSentenceObserver(QuestionsPresenter presenter)
  {
    this.presenter = presenter;
  }
  
  // Completion callback: stores the current sentence as the next one to practise.
  @Override
  public void onComplete()
  {
    QuestionsPresenter presenter = this.presenter;
    Sentence settings = DataProvider.settings;
    NextSentencesData nextSentencesData = DataProvider.INSTANCE.getNextSentencesData();
    // The ids, name and description come from DataProvider.settings, not from presenter.sentence,
    // so settings must already hold the sentence to store.
    NextSentencesEntity entity = new NextSentencesEntity(0, settings.sentenceId, settings.name, settings.subSentenceId, settings.desc, 1);
    // The cast requires the repository's dao field to hold a NextSentencesDaoImpl.
    NextSentencesDaoImpl dao = (NextSentencesDaoImpl)nextSentencesData.dao;
    presenter.subscribeCompletable(io.reactivex.Completable.fromCallable(new InsertNextSentenceCallable(dao, entity)), new InsertNextSentenceObserver());
  }
  
  /**
   * If the earlier step fails, the error is dropped and no next-sentence record is inserted.
   */
  @Override
  public void onError(Throwable e) {}
}
