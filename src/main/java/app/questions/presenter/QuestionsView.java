package app.questions.presenter;

import app.data.local.Sentence;
import app.model.QuestionModel;

import java.util.List;

/**
 * Questions screen callbacks. The presenter null-checks view before every call, so the view may be
 * gone when a reply arrives.
 */
public abstract interface QuestionsView
{
  public abstract void setLoading(boolean paramBoolean);
  
  public abstract void showExplanation(boolean paramBoolean, String paramString);
  
  public abstract void showCorrectAnswer(int paramInt);
  
  public abstract void showIncorrectAnswer(int paramInt1, int paramInt2);
  
  public abstract void showTitle(String paramString);
  
  public abstract void showFinished();
  
  public abstract void showRetry();
  
  /**
   * Takes a one-based position and the total count.
   */
  public abstract void showProgress(int paramInt1, int paramInt2);
  
  public abstract void showQuestionItem(QuestionModel paramQuestionModel);
  
  public abstract void showResult(List<QuestionModel> paramList, Sentence paramSentence);
}
