/*
 * The display contract that QuestionsPresenter and its network observers drive: loading state,
 * retry, progress and the current question. The callers shown check the view for null before each
 * call.
 */
package app.questions.presenter;

import app.data.local.Sentence;
import app.model.QuestionModel;

import java.util.List;

public abstract interface QuestionsView
{
  public abstract void setLoading(boolean loading);
  
  public abstract void showExplanation(boolean explanationMode, String hintAnswer);
  
  public abstract void showCorrectAnswer(int selectedId);
  
  public abstract void showIncorrectAnswer(int selectedId, int correctId);
  
  public abstract void showTitle(String title);
  
  public abstract void showFinished();
  
  public abstract void showRetry();
  
  /**
   * questionIndex is one-based. For example, showQuestion passes index + 1 with the list size, so
   * the first of 10 questions shows as 1 and 10.
   */
  public abstract void showProgress(int questionIndex, int totalQuestion);
  
  public abstract void showQuestionItem(QuestionModel question);
  
  public abstract void showResult(List<QuestionModel> questions, Sentence sentence);
}
