package app.questions.presenter;

import app.data.local.DataProvider;
import app.data.local.DeleteNextSentencesCallable;
import app.data.local.NextSentencesDaoImpl;
import app.data.local.Sentence;
import app.data.local.SubSentenceEntity;
import app.decoration.BasePresenter;
import app.model.QuestionModel;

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
  
  public QuestionsPresenter(QuestionsView view)
  {
    this.view = view;
  }
  
  /**
   * Moves settings to the sub-sentence after the current one. With ids [5, 7, 9] and current 7,
   * next becomes 2 and picks 9.
   */
  public static final void moveToNextSubSentence(QuestionsPresenter presenter, List subSentences)
  {
    // Position right after the current sub-sentence, or -1 when it is not in the list
    int size = subSentences.size();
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
      id = ((SubSentenceEntity)subSentences.get(next)).subSentenceId;
      subSentenceId = presenter.sentence.subSentenceId;
      next++;
    } while (id != subSentenceId);
    // The current one is the last sub-sentence, as with current 9 giving next 3, or is not in the
    // list (-1), so move on to the next whole sentence.
    if (next == -1 || next >= subSentences.size())
    {
      presenter.moveToNextSentence();
      return;
    }
    SubSentenceEntity nextSubSentence = (SubSentenceEntity)subSentences.get(next);
    Sentence current = presenter.sentence;
    // Keeps the parent sentenceId and takes name, desc and id from the following sub-sentence.
    Sentence nextSentence = new Sentence(current.sentenceId, nextSubSentence.name, nextSubSentence.desc, null, null, nextSubSentence.subSentenceId, 0, false, 216);
    DataProvider.INSTANCE.setSettings(nextSentence);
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
      subscribeFlowable(this.repository.getExerciseSubtences(String.valueOf(this.sentence.sentenceId), String.valueOf(this.sentence.subSentenceId)), new AnswerObserver(this));
      return;
    }
    subscribeFlowable(this.repository.getExerciseTenses(String.valueOf(this.sentence.sentenceId)), new CheckAnswerObserver(this));
  }
  
  /**
   * Reads the stored sentences and advances settings to the one after the current sentence.
   */
  public final void moveToNextSentence()
  {
    subscribeFlowable(DataProvider.INSTANCE.getSentencesData().getSentences().toObservable(), new io.reactivex.observers.DisposableObserver()
    {
      @Override
      public void onError(Throwable e) {}
      
      // Receives the stored sentences and moves on to the one after the current sentence.
      @Override
      public void onNext(Object value)
      {
        List sentences = (List)value;
        QuestionsPresenter presenter = QuestionsPresenter.this;
        int size = sentences.size();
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
          sentenceId = ((Sentence)sentences.get(next)).sentenceId;
          currentSentenceId = presenter.sentence.sentenceId;
          next++;
        } while (sentenceId != currentSentenceId);
        // Past the last stored sentence, or not among them (-1): clears the next-sentence records
        // instead of setting one, and ignores delete errors.
        if (next == -1 || next >= sentences.size())
        {
          NextSentencesDaoImpl dao = (NextSentencesDaoImpl)DataProvider.INSTANCE.getNextSentencesData().dao;
          presenter.subscribeCompletable(io.reactivex.Completable.fromCallable(new DeleteNextSentencesCallable(dao)), new IgnoreErrorObserver());
          return;
        }
        DataProvider.INSTANCE.setSettings((Sentence)sentences.get(next));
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
      this.view.showProgress(1 + this.index, this.questions.size());
    }
    if (this.view != null)
    {
      this.view.showQuestionItem(this.questions.get(this.index));
    }
  }
}
