/*
 * Reads the stored sub-sentences of one sentence from sub_sentence_list as an RxJava Maybe. The
 * query is built and bound when getSubSentences is called, but it runs on the database only when
 * the Maybe is subscribed. Each subscription runs it again with a fresh cursor.
 */
package app.data.local;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import io.reactivex.Maybe;

import com.tallevan.grammarpractice.data.source.local.LocalDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * This object gives access to the sub_sentence_list table through the sub-sentence DAO.
 *
 */
public final class SubSentenceRepository {
    /**
     * Obtained once, when the repository is constructed.
     */
    public final SentenceMarker dao = LocalDatabase.companion.getInstance().getSubSentenceDao();

    public SubSentenceRepository() {
    }

    /**
     * The stored sub-sentences of one sentence; an empty list when none are stored.
     */
    public final Maybe<List<SubSentenceEntity>> getSubSentences(int sentenceId) {
        // The cast ties this method to SubSentenceDaoImpl; any other SentenceMarker makes it throw
        // ClassCastException.
        final SubSentenceDaoImpl dao = (SubSentenceDaoImpl) this.dao;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sub_sentence_list WHERE sentence_id = ?", 1);
        _statement.bindLong(1, sentenceId);
        // The callable always returns a non-null list, so the Maybe succeeds with an empty list
        // when there are no rows and never completes empty.
        return Maybe.fromCallable(new Callable<List<SubSentenceEntity>>() {
            @Override
            public List<SubSentenceEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(dao.database, _statement, false, null);
                try {
                    final int _cursorIndexOfSubSentenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_sentence_id");
                    final int _cursorIndexOfSentenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sentence_id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
                    final List<SubSentenceEntity> _result = new ArrayList<SubSentenceEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // SubSentenceEntity's constructor throws when name or desc is null, so a
                        // row with NULL in either column fails the whole read.
                        _result.add(new SubSentenceEntity(_cursor.getInt(_cursorIndexOfSubSentenceId), _cursor.getInt(_cursorIndexOfSentenceId),
                                _cursor.getString(_cursorIndexOfName), _cursor.getString(_cursorIndexOfDesc)));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The bound statement goes back to Room's pool only when the callable is
                // garbage-collected, so it stays usable for every subscription until then.
                _statement.release();
            }
        });
    }
}
