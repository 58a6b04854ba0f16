package app.questions.presenter;

import app.data.local.DataProvider;
import app.data.local.DeleteNextSentencesCallable;
import app.data.local.NextSentencesDaoImpl;
import app.data.local.Sentence;
import app.data.local.SubSentenceEntity;
import app.decoration.BasePresenter;
import app.model.QuestionModel;
import app.network.api.SentenceApi;

import java.util.List;

/**
 * Drives the questions screen: loads questions, shows one at a time, and moves settings to the
 * following sentence.
 */
public final class QuestionsPresenter
  extends BasePresenter<QuestionsView>
{
  /**
   * Zero-based position in questions; showQuestion needs it within range.
   */
  public int index;
  public List<QuestionModel> questions;
  public Sentence sentence;
  
  public QuestionsPresenter(QuestionsView paramQuestionsView)
  {
    this.view = paramQuestionsView;
  }
  
  /**
   * Moves settings to the sub-sentence after the current one. With ids [5, 7, 9] and current 7,
   * next becomes 2 and picks 9.
   */
  public static final void moveToNextSubSentence(QuestionsPresenter paramQuestionsPresenter, List paramList)
  {
    // Position right after the current sub-sentence, or -1 when it is not in the list
    int size = paramList.size();
    // After the loop, next is one past the match, or -1 when nothing matched.
    int next = 0;
    int id;
    int subSentenceId;
    do
    {
      if (next >= size)
      {
        next = -1;
        break;
      }
      id = ((SubSentenceEntity)paramList.get(next)).subSentenceId;
      subSentenceId = paramQuestionsPresenter.sentence.subSentenceId;
      next++;
    } while (id != subSentenceId);
    // The current one is the last sub-sentence, as with current 9 giving next 3, or is not in the
    // list (-1), so move on to the next whole sentence.
    if (next == -1 || next >= paramList.size())
    {
      paramQuestionsPresenter.moveToNextSentence();
      return;
    }
    SubSentenceEntity localSubSentenceEntity = (SubSentenceEntity)paramList.get(next);
    Sentence localSentence = paramQuestionsPresenter.sentence;
    // Keeps the parent sentenceId and takes name, desc and id from the following sub-sentence.
    Sentence localNextSentence = new Sentence(localSentence.sentenceId, localSubSentenceEntity.name, localSubSentenceEntity.desc, null, null, localSubSentenceEntity.subSentenceId, 0, false, 216);
    DataProvider.INSTANCE.setSettings(localNextSentence);
  }
  
  /**
   * Sub-sentences load their own question set; otherwise questions come per sentence. Loading
   * stays on until the callback's onFinished or onFailure.
   */
  public final void loadQuestions()
  {
    if (this.view != null) {
      this.view.setLoading(true);
    }
    if (this.sentence.hasSubSentence())
    {
      SentenceApi localSentenceApi2 = this.repository;
      Sentence localSentence2 = this.sentence;
      String str1 = String.valueOf(localSentence2.sentenceId);
      Sentence localSentence3 = this.sentence;
      subscribeFlowable(localSentenceApi2.getExerciseSubtences(str1, String.valueOf(localSentence3.subSentenceId)), new AnswerObserver(this));
      return;
    }
    SentenceApi localSentenceApi1 = this.repository;
    Sentence localSentence1 = this.sentence;
    subscribeFlowable(localSentenceApi1.getExerciseTenses(String.valueOf(localSentence1.sentenceId)), new CheckAnswerObserver(this));
  }
  
  /**
   * Reads the stored sentences and advances settings to the one after the current sentence.
   */
  public final void moveToNextSentence()
  {
    subscribeFlowable(DataProvider.INSTANCE.getSentencesData().getSentences().toObservable(), new io.reactivex.observers.DisposableObserver()
    {
      @Override
      public void onError(Throwable paramAnonymousThrowable) {}
      
      // Receives the stored sentences and moves on to the one after the current sentence.
      @Override
      public void onNext(Object paramAnonymousObject)
      {
        List localList = (List)paramAnonymousObject;
        QuestionsPresenter localQuestionsPresenter = QuestionsPresenter.this;
        int size = localList.size();
        int next = 0;
        int sentenceId;
        int currentSentenceId;
        do
        {
          if (next >= size)
          {
            next = -1;
            break;
          }
          sentenceId = ((Sentence)localList.get(next)).sentenceId;
          currentSentenceId = localQuestionsPresenter.sentence.sentenceId;
          next++;
        } while (sentenceId != currentSentenceId);
        // Past the last stored sentence, or not among them (-1): clears the next-sentence records
        // instead of setting one, and ignores delete errors.
        if (next == -1 || next >= localList.size())
        {
          NextSentencesDaoImpl localNextSentencesDaoImpl = (NextSentencesDaoImpl)DataProvider.INSTANCE.getNextSentencesData().dao;
          localQuestionsPresenter.subscribeCompletable(io.reactivex.Completable.fromCallable(new DeleteNextSentencesCallable(localNextSentencesDaoImpl)), new IgnoreErrorObserver());
          return;
        }
        DataProvider.INSTANCE.setSettings((Sentence)localList.get(next));
      }
      
      @Override
      public void onComplete() {}
    });
  }
  
  /**
   * Progress is one-based: index 0 of 10 questions shows 1 and 10.
   */
  public final void showQuestion()
  {
    if (this.view != null)
    {
      QuestionsView localQuestionsView2 = this.view;
      int j = 1 + this.index;
      List localList2 = this.questions;
      int k = localList2.size();
      localQuestionsView2.showProgress(j, k);
    }
    if (this.view != null)
    {
      QuestionsView localQuestionsView1 = this.view;
      List<QuestionModel> localList1 = this.questions;
      int m = this.index;
      localQuestionsView1.showQuestionItem(localList1.get(m));
    }
  }
}
