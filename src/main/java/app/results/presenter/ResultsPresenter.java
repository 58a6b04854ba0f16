/*
 * Holds the state of the results screen, which LoadHighScoreObserver and LoadUserObserver read and
 * update while talking to the ResultsView.
 */
package app.results.presenter;

import app.data.local.Sentence;
import app.decoration.BasePresenter;
import app.model.HighScoreModel;
import app.model.QuestionModel;

import java.util.ArrayList;
import java.util.List;

public final class ResultsPresenter
  extends BasePresenter<ResultsView>
{
  /**
   * The size of this list is reported as the incorrect count in showScore.
   */
  public List<QuestionModel> results;
  public HighScoreModel score;
  public Sentence sentence;
  public List<QuestionModel> questions;
  
  public ResultsPresenter(ResultsView view)
  {
    this.view = view;
    results = new ArrayList();
    // A starting score of 0 makes LoadHighScoreObserver take its first-score branch when no stored
    // high score replaces this model.
    score = new HighScoreModel(0, 0, 0, null, 0, 0, 63);
  }
}
