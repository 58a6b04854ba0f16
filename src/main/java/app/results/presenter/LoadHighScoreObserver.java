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
 * Reads the stored high score, saves a new or higher level, then shows score and answers.
 */
public final class LoadHighScoreObserver
  extends io.reactivex.observers.DisposableObserver
{
  public final int level;
  public final ResultsPresenter presenter;
  
  public LoadHighScoreObserver(ResultsPresenter paramResultsPresenter, int paramInt)
  {
    this.presenter = paramResultsPresenter;
    this.level = paramInt;
  }
  
  // Completion callback: saves a new or better high score, then shows the results.
  @Override
  public void onComplete()
  {
    ResultsPresenter localResultsPresenter = this.presenter;
    int newLevel = this.level;
    // Level 0 is not saved (neither branch below takes it), but the results are still shown.
    // The preference key is the sub-sentence id when there is one, else the sentence id.
    int j;
    if (localResultsPresenter.sentence.hasSubSentence()) {
      j = localResultsPresenter.sentence.subSentenceId;
    } else {
      j = localResultsPresenter.sentence.sentenceId;
    }
    int highScore = localResultsPresenter.score.score;
    // Score 0 is treated as no saved record, so a new row is inserted.
    if ((newLevel != 0) && (highScore == 0))
    {
      DataProvider.INSTANCE.getPreferenceData().setHighScore(j, newLevel);
      ResultsView localResultsView = localResultsPresenter.view;
      if (localResultsView != null) {
        localResultsView.showNewScore();
      }
      Sentence localSentence = localResultsPresenter.sentence;
      int k = localSentence.sentenceId;
      int m = localSentence.subSentenceId;
      String str3 = localSentence.name;
      int n;
      ScoreEvaluator.Level localLevel;
      // Level group from the sentence id range
      if ((19 <= k) && (30 >= k))
      {
        localLevel = ScoreEvaluator.Level.Starter;
        n = 1;
      }
      else if ((29 <= k) && (41 >= k))
      {
        localLevel = ScoreEvaluator.Level.Mover;
        n = 2;
      }
      else
      {
        localLevel = ScoreEvaluator.Level.Flyer;
        n = 3;
      }
      // Replaces the in-memory score so later reads see the new level.
      localResultsPresenter.score = new HighScoreModel(0, k, m, str3, newLevel, n, 1);
      HighScoreRepository localHighScoreRepository2 = DataProvider.INSTANCE.getHighScoresData();
      HighScoreModel localHighScoreModel2 = localResultsPresenter.score;
      HighScoreEntity localHighScoreEntity2 = localHighScoreModel2.toEntity();
      HighScoreDaoImpl localHighScoreDaoImpl2 = (HighScoreDaoImpl)localHighScoreRepository2.dao;
      localResultsPresenter.subscribeCompletable(io.reactivex.Completable.fromCallable(new InsertHighScoreCallable(localHighScoreDaoImpl2, localHighScoreEntity2)), new InsertHighScoreObserver());
    }
    else if ((highScore != 0) && (newLevel > highScore))
    {
      DataProvider.INSTANCE.getPreferenceData().setHighScore(j, newLevel);
      ResultsView localResultsView = localResultsPresenter.view;
      if (localResultsView != null) {
        localResultsView.showHighScore();
      }
      HighScoreRepository localHighScoreRepository1 = DataProvider.INSTANCE.getHighScoresData();
      HighScoreModel localHighScoreModel1 = localResultsPresenter.score;
      int i3 = localHighScoreModel1.sentenceId;
      int i4 = localHighScoreModel1.subSentenceId;
      String str1 = localHighScoreModel1.name;
      int i5 = localHighScoreModel1.level;
      // Keeps the stored ids, name and group; only the score field takes newLevel.
      HighScoreEntity localHighScoreEntity1 = new HighScoreEntity(0, i3, i4, str1, newLevel, i5, 1);
      HighScoreDaoImpl localHighScoreDaoImpl = (HighScoreDaoImpl)localHighScoreRepository1.dao;
      localResultsPresenter.subscribeCompletable(io.reactivex.Completable.fromCallable(new UpdateHighScoreCallable(localHighScoreDaoImpl, localHighScoreEntity1)), new UpdateHighScoreObserver());
    }
    // Counts correct answers, e.g. 7 right gives 7. The total comes from results, a list separate
    // from questions.
    List localList1 = localResultsPresenter.questions;
    ArrayList localArrayList = new ArrayList();
    for (Object localObject : localList1) {
      if (((QuestionModel)localObject).isCorrect()) {
        localArrayList.add(localObject);
      }
    }
    int i1 = localArrayList.size();
    ResultsView localResultsView1 = localResultsPresenter.view;
    if (localResultsView1 != null)
    {
      int n = localResultsPresenter.results.size();
      localResultsView1.showScore(new ResultModel(newLevel, i1, n));
    }
    ResultsView localResultsView2 = localResultsPresenter.view;
    if (localResultsView2 != null) {
      localResultsView2.showResults(localResultsPresenter.questions);
    }
  }
  
  @Override
  public void onError(Throwable paramThrowable)
  {
    Log.e("getLocalHiScore", String.valueOf(paramThrowable.getMessage()));
  }
  
  // Receives the stored high score.
  @Override
  public void onNext(Object paramObject)
  {
    HighScoreEntity paramHighScoreEntity = (HighScoreEntity)paramObject;
    ResultsPresenter localResultsPresenter = this.presenter;
    int idxId = paramHighScoreEntity.idxId;
    int j = paramHighScoreEntity.sentenceId;
    int k = paramHighScoreEntity.subSentenceId;
    String str = paramHighScoreEntity.name;
    int m = paramHighScoreEntity.score;
    int n = paramHighScoreEntity.level;
    // Keeps the stored values in the presenter so the completion step can compare against them.
    localResultsPresenter.score = new HighScoreModel(idxId, j, k, str, m, n);
  }
}
