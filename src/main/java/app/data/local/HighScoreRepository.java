package app.data.local;

import androidx.room.RoomSQLiteQuery;
import io.reactivex.Maybe;

import com.tallevan.grammarpractice.data.source.local.LocalDatabase;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * This object gives access to the high_score_list table through {@link HighScoreDao}.
 *
 */
public final class HighScoreRepository {
    /**
     * Obtained once, when the repository is constructed.
     */
    public final HighScoreDao dao = LocalDatabase.companion.getInstance().getHighScoreDao();

    public HighScoreRepository() {
    }

    /**
     * The stored score of one sentence and sub-sentence; completes empty when none is stored.
     */
    public final Maybe<HighScoreEntity> getHighScore(int sentenceId, int subSentenceId) {
        final HighScoreDaoImpl dao = (HighScoreDaoImpl) this.dao;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM high_score_list WHERE id_sentence = ? AND id_sub_sentence = ? LIMIT 1", 2);
        _statement.bindLong(1, sentenceId);
        _statement.bindLong(2, subSentenceId);
        final GetHighScoresCallable _query = new GetHighScoresCallable(dao, _statement);
        return Maybe.fromCallable(new Callable<HighScoreEntity>() {
            @Override
            public HighScoreEntity call() throws Exception {
                // A null result makes the Maybe complete without a value.
                List<HighScoreEntity> _rows = _query.call();
                return _rows.isEmpty() ? null : _rows.get(0);
            }
        });
    }
}
