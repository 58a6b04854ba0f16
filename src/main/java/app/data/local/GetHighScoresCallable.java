/*
 * Runs a bound high_score_list query against the DAO's database and maps each result row to a
 * HighScoreEntity, in cursor order. The caller binds the statement before construction and it
 * stays bound across calls, so call can run more than once; the statement is released only when
 * the callable is finalized.
 */
package app.data.local;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads every row of the statement's result into a list of HighScoreEntity.
 */
public class GetHighScoresCallable implements Callable<List<HighScoreEntity>> {
    public final HighScoreDaoImpl dao;

    public final RoomSQLiteQuery statement;

    public GetHighScoresCallable(HighScoreDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public List<HighScoreEntity> call() throws Exception {
        // The cursor is opened anew on each call, and the finally block closes it even when a
        // column lookup or a row mapping throws.
        final Cursor _cursor = DBUtil.query(dao.database, statement, false, null);
        try {
            // Each index is looked up by column name once per call; a missing column throws before
            // any row is read.
            final int _cursorIndexOfIdxId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfSentenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "id_sentence");
            final int _cursorIndexOfSubSentenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "id_sub_sentence");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            final List<HighScoreEntity> _result = new ArrayList<HighScoreEntity>(_cursor.getCount());
            // An empty result skips the loop and returns an empty list, never null.
            while (_cursor.moveToNext()) {
                _result.add(new HighScoreEntity(_cursor.getInt(_cursorIndexOfIdxId), _cursor.getInt(_cursorIndexOfSentenceId),
                        _cursor.getInt(_cursorIndexOfSubSentenceId), _cursor.getString(_cursorIndexOfName),
                        _cursor.getInt(_cursorIndexOfScore), _cursor.getInt(_cursorIndexOfLevel)));
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public void finalize() {
        statement.release();
    }
}
