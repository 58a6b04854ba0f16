package app.questions.presenter;

import app.data.local.DataProvider;
import app.data.local.InsertNextSentenceCallable;
import app.data.local.NextSentencesData;
import app.data.local.NextSentencesDaoImpl;
import app.data.local.NextSentencesEntity;
import app.data.local.Sentence;

/**
 * Chains a second insert after an earlier task completes.
 */
public final class InsertSentenceObserver
  extends io.reactivex.observers.DisposableCompletableObserver
{
  public final QuestionsPresenter presenter;
  
  public InsertSentenceObserver(QuestionsPresenter paramQuestionsPresenter)
  {
    this.presenter = paramQuestionsPresenter;
  }
  
  // Completion callback: stores the current sentence as the next one to practise.
  @Override
  public void onComplete()
  {
    QuestionsPresenter localQuestionsPresenter = this.presenter;
    Sentence localSentence = DataProvider.settings;
    NextSentencesData localNextSentencesData = DataProvider.INSTANCE.getNextSentencesData();
    // Built from DataProvider.settings, not presenter.sentence, so whatever setSettings stored
    // last is what gets saved.
    NextSentencesEntity localNextSentencesEntity = new NextSentencesEntity(0, localSentence.sentenceId, localSentence.name, localSentence.subSentenceId, localSentence.desc, 1);
    NextSentencesDaoImpl localNextSentencesDaoImpl = (NextSentencesDaoImpl)localNextSentencesData.dao;
    // Insert errors are only logged by InsertNextSentenceObserver.
    localQuestionsPresenter.subscribeCompletable(io.reactivex.Completable.fromCallable(new InsertNextSentenceCallable(localNextSentencesDaoImpl, localNextSentencesEntity)), new InsertNextSentenceObserver());
  }
  
  /**
   * If the earlier task fails, nothing is stored.
   */
  @Override
  public void onError(Throwable paramThrowable) {}
}
