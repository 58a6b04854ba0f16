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
  
  public abstract void setLoadingWithMessage(boolean paramBoolean, String paramString);
  
  public abstract void showCorrectAnswer(int paramInt);
  
  public abstract void setProgressFraction(int paramInt1, int paramInt2);
  
  public abstract void showError(String paramString);
  
  public abstract void showFinished();
  
  public abstract void showLoading();
  
  /**
   * Takes a one-based position and the total count.
   */
  public abstract void showProgress(int paramInt1, int paramInt2);
  
  public abstract void showQuestionItem(QuestionModel paramQuestionModel);
  
  public abstract void showSentences(List<QuestionModel> paramList, Sentence paramSentence);
}
