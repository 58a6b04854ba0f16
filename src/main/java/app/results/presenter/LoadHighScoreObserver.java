package app.results.presenter;

import android.util.Log;

import app.data.local.DataProvider;
import app.data.local.HighScoreDaoImpl;
import app.data.local.HighScoreEntity;
import app.data.local.HighScoreRepository;
import app.data.local.InsertHighScoreCallable;
import app.data.local.ScoreEvaluator;
import app.data.local.Sentence;
import app.data.local.UpdateHighScoreCallable;
import app.model.HighScoreModel;
import app.model.QuestionModel;
import app.model.ResultModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the stored high score, saves a new or higher score, then shows score and answers.
 */
public final class LoadHighScoreObserver
  extends io.reactivex.observers.DisposableObserver
{
  public final int score;
  public final ResultsPresenter presenter;
  
  public LoadHighScoreObserver(ResultsPresenter presenter, int score)
  {
    this.presenter = presenter;
    this.score = score;
  }
  
  // Completion callback: saves a new or better high score, then shows the results.
  @Override
  public void onComplete()
  {
    ResultsPresenter presenter = this.presenter;
    int newScore = this.score;
    // Score 0 is not saved (neither branch below takes it), but the results are still shown.
    // The preference key is the sub-sentence id when there is one, else the sentence id.
    int scoreKey;
    if (presenter.sentence.hasSubSentence()) {
      scoreKey = presenter.sentence.subSentenceId;
    } else {
      scoreKey = presenter.sentence.sentenceId;
    }
    int highScore = presenter.score.score;
    // Score 0 is treated as no saved record, so a new row is inserted.
    if ((newScore != 0) && (highScore == 0))
    {
      DataProvider.INSTANCE.getPreferenceData().setHighScore(scoreKey, newScore);
      ResultsView view = presenter.view;
      if (view != null) {
        view.showNewScore();
      }
      Sentence sentence = presenter.sentence;
      int sentenceId = sentence.sentenceId;
      int subSentenceId = sentence.subSentenceId;
      String name = sentence.name;
      int levelGroup;
      ScoreEvaluator.Level level;
      // Level group from the sentence id range
      if ((19 <= sentenceId) && (30 >= sentenceId))
      {
        level = ScoreEvaluator.Level.Starter;
        levelGroup = 1;
      }
      else if ((29 <= sentenceId) && (41 >= sentenceId))
      {
        level = ScoreEvaluator.Level.Mover;
        levelGroup = 2;
      }
      else
      {
        level = ScoreEvaluator.Level.Flyer;
        levelGroup = 3;
      }
      // Replaces the in-memory score so later reads see the new score.
      presenter.score = new HighScoreModel(0, sentenceId, subSentenceId, name, newScore, levelGroup, 1);
      HighScoreRepository repository = DataProvider.INSTANCE.getHighScoresData();
      HighScoreModel model = presenter.score;
      HighScoreEntity entity = model.toEntity();
      HighScoreDaoImpl dao = (HighScoreDaoImpl)repository.dao;
      presenter.subscribeCompletable(io.reactivex.Completable.fromCallable(new InsertHighScoreCallable(dao, entity)), new InsertHighScoreObserver());
    }
    else if ((highScore != 0) && (newScore > highScore))
    {
      DataProvider.INSTANCE.getPreferenceData().setHighScore(scoreKey, newScore);
      ResultsView view = presenter.view;
      if (view != null) {
        view.showHighScore();
      }
      HighScoreRepository repository = DataProvider.INSTANCE.getHighScoresData();
      HighScoreModel stored = presenter.score;
      int sentenceId = stored.sentenceId;
      int subSentenceId = stored.subSentenceId;
      String name = stored.name;
      int levelGroup = stored.level;
      // Keeps the stored ids, name and group; only the score field takes newScore.
      HighScoreEntity entity = new HighScoreEntity(0, sentenceId, subSentenceId, name, newScore, levelGroup, 1);
      HighScoreDaoImpl dao = (HighScoreDaoImpl)repository.dao;
      presenter.subscribeCompletable(io.reactivex.Completable.fromCallable(new UpdateHighScoreCallable(dao, entity)), new UpdateHighScoreObserver());
    }
    // Counts correct answers, e.g. 7 right gives 7. The total comes from results, a list separate
    // from questions.
    List questions = presenter.questions;
    ArrayList correctAnswers = new ArrayList();
    for (Object question : questions) {
      if (((QuestionModel)question).isCorrect()) {
        correctAnswers.add(question);
      }
    }
    int correctCount = correctAnswers.size();
    ResultsView view = presenter.view;
    if (view != null)
    {
      int incorrectCount = presenter.results.size();
      view.showScore(new ResultModel(newScore, correctCount, incorrectCount));
    }
    view = presenter.view;
    if (view != null) {
      view.showResults(presenter.questions);
    }
  }
  
  @Override
  public void onError(Throwable e)
  {
    Log.e("getLocalHiScore", String.valueOf(e.getMessage()));
  }
  
  // Receives the stored high score.
  @Override
  public void onNext(Object value)
  {
    HighScoreEntity stored = (HighScoreEntity)value;
    ResultsPresenter presenter = this.presenter;
    int idxId = stored.idxId;
    int sentenceId = stored.sentenceId;
    int subSentenceId = stored.subSentenceId;
    String name = stored.name;
    int score = stored.score;
    int level = stored.level;
    // Keeps the stored values in the presenter so the completion step can compare against them.
    presenter.score = new HighScoreModel(idxId, sentenceId, subSentenceId, name, score, level);
  }
}
