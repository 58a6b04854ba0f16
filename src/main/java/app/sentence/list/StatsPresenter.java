/*
 * Drives the stats screen through a chain of observers. refresh resets the items, installs a new
 * ModelHolder adapter, turns loading on and calls loadStats. loadStats reads the high scores and
 * derives a StatsModel, then hands off to StatsLoader, which hands off to LocalDataLoader; each
 * step appends its row to the shared items list. When no sentences are stored, ListSaver downloads
 * them and SaveObserver calls loadStats again. The view may be null, so each view call in these
 * classes checks it first.
 */
package app.sentence.list;

import app.model.ModelHolder;
import app.data.local.DataProvider;
import app.data.local.GetHighScoresCallable;
import app.data.local.HighScoreDaoImpl;
import app.data.local.HighScoreEntity;
import app.data.local.ScoreEvaluator;
import app.data.local.Sentence;
import app.decoration.BasePresenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

public final class StatsPresenter extends BasePresenter<StatsView> {
    /**
     * Rows for the adapter in the order the loaders add them. refresh and LocalDataLoader (before
     * a download) replace this list rather than clearing it.
     */
    public List<SentenceModel> items;

    public StatsPresenter(StatsView statsView) {
        super();
        this.view = statsView;
        this.items = new ArrayList<>();
    }

    public final void refresh() {
        this.items = new ArrayList<>();
        StatsView statsView = this.view;
        if (statsView != null) {
            statsView.setAdapter(new ModelHolder());
        }
        statsView = this.view;
        if (statsView != null) {
            statsView.setLoading(true);
        }
        loadStats();
    }

    public final void loadStats() {
        // The anonymous observer captures this, so it stays final and results go into statsRef.element.
        // The mask-7 start leaves the level empty, which later means no scores arrived.
        final kotlin.jvm.internal.Ref.ObjectRef statsRef = new kotlin.jvm.internal.Ref.ObjectRef();
        statsRef.element = new StatsModel(null, 0, 0, 7);
        HighScoreDaoImpl dao = (HighScoreDaoImpl) DataProvider.INSTANCE.getHighScoresData().dao;
        // A Room query with zero bind arguments; fromCallable runs GetHighScoresCallable only when
        // the stream is subscribed.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM high_score_list", 0);
        subscribeFlowable(io.reactivex.Maybe.fromCallable(new GetHighScoresCallable(dao, query)).toObservable(), new io.reactivex.observers.DisposableObserver() {
            // Called when the stream completes
            @Override
            public void onComplete() {
                StatsPresenter presenter = StatsPresenter.this;
                kotlin.jvm.internal.Ref.ObjectRef sentenceRef = new kotlin.jvm.internal.Ref.ObjectRef();
                // Seeded with 0 as the first argument, which StatsLoader's id check treats as no
                // next sentence.
                sentenceRef.element = new Sentence(0, null, null, null, null, 0, 0, false, 255);
                presenter.subscribeFlowable(DataProvider.INSTANCE.getNextSentencesData().getNextSentences().toObservable(), new StatsLoader(presenter, sentenceRef));
                // The level stays "" only if onNext never ran, for example when the Maybe
                // completes empty. No stats row or progress is then shown, but the next-sentence
                // chain above has already been started.
                if (Objects.equals(((StatsModel) statsRef.element).currentLevel, "")) {
                    return;
                }
                StatsPresenter.this.items.add(new SentenceModel(1, (StatsModel) statsRef.element, null, null, 12));
                StatsView statsView = StatsPresenter.this.view;
                if (statsView != null) {
                    statsView.showProgress(((StatsModel) statsRef.element).currentProgress);
                }
            }

            // Called with the stored high scores
            @Override
            public void onNext(Object o) {
                List list = (List) o;
                ScoreEvaluator evaluator = new ScoreEvaluator(list);
                // Starter-level scores
                ArrayList starterScores = new ArrayList<>();
                // Scores are split by level: 1 is starter, 2 is mover, 3 is flyer, as LoadHighScoreObserver stores them.
                Iterator iterator = evaluator.hiScoreList.iterator();
                while (iterator.hasNext()) {
                    Object score = iterator.next();
                    if (((HighScoreEntity) score).level == 1) {
                        starterScores.add(score);
                    }
                }
                List starterList = CollectionsKt.toList(starterScores);
                // Mover-level scores
                ArrayList moverScores = new ArrayList<>();
                for (Object score : evaluator.hiScoreList) {
                    if (((HighScoreEntity) score).level == 2) {
                        moverScores.add(score);
                    }
                }
                List moverList = CollectionsKt.toList(moverScores);
                // Expert-level scores
                ArrayList expertScores = new ArrayList<>();
                for (Object score : evaluator.hiScoreList) {
                    if (((HighScoreEntity) score).level == 3) {
                        expertScores.add(score);
                    }
                }
                List expertList = CollectionsKt.toList(expertScores);
                // The current level is the highest one whose requirements are all passed
                String currentLevel;
                // The checks are cumulative and the level names run one step ahead of the lists
                // checked. Passing only the starter check gives Mover, passing starter and mover
                // gives Flyer, and passing all three gives Expert.
                if (evaluator.hasEnoughScores(evaluator.lowBound, starterList, 69)
                        && evaluator.hasEnoughScores(evaluator.midBound, moverList, 69)
                        && evaluator.hasEnoughScores(evaluator.highBound, expertList, 79)) {
                    currentLevel = "Expert";
                } else if (evaluator.hasEnoughScores(evaluator.lowBound, starterList, 69)
                        && evaluator.hasEnoughScores(evaluator.midBound, moverList, 69)) {
                    currentLevel = "Flyer";
                } else if (evaluator.hasEnoughScores(evaluator.lowBound, starterList, 69)) {
                    currentLevel = "Mover";
                } else {
                    currentLevel = "Starter";
                }
                int averageScore = evaluator.averageScore(null);
                int total = evaluator.lowBound + evaluator.midBound + evaluator.highBound;
                // Integer division with no cap. For example, bounds summing to 30 with 12 stored
                // scores give 1200/30 = 40, and more scores than the sum of the bounds gives a
                // value above 100.
                int progress = evaluator.hiScoreList.size() * 100 / total;
                // Each emission replaces statsRef.element, and the completion reads the last one.
                statsRef.element = new StatsModel(currentLevel, averageScore, progress);
            }

            // Called on error
            @Override
            public void onError(Throwable e) {
            }
        });
    }

}
