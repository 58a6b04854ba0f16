/*
 * The display contract for the results screen. LoadHighScoreObserver calls showNewScore or
 * showHighScore, then showScore and showResults, and LoadUserObserver calls showNextSentence.
 */
package app.results.presenter;

import app.data.local.NextSentencesEntity;
import app.model.QuestionModel;
import app.model.ResultModel;

import java.util.List;

public abstract interface ResultsView
{
  public abstract void showNewScore();
  
  public abstract void showNextSentence(NextSentencesEntity nextSentence);
  
  public abstract void showHighScore();
  
  public abstract void showResults(List<QuestionModel> questions);
  
  public abstract void showScore(ResultModel result);
}
