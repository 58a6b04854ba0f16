/*
 * Runs a prepared Room query, maps every row of the cursor into a Sentence and returns them as a
 * list. SentenceRepository creates one of these per getSentences call and wraps it in a Maybe, so
 * the query runs only when call() is invoked on subscription. The statement stays with this object
 * until finalize releases it.
 */
package app.data.local;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class SentenceQueryCallable implements Callable {
    public final SentenceDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public SentenceQueryCallable(SentenceDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Object call() throws Exception {
        final Cursor _cursor = DBUtil.query(dao.database, statement, false, null);
        try {
            // Column indices are looked up once before the loop, and a missing column throws here
            // rather than producing a partial list.
            final int _cursorIndexOfSentencesId = CursorUtil.getColumnIndexOrThrow(_cursor, "sentence_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfVideoKey = CursorUtil.getColumnIndexOrThrow(_cursor, "videoKey");
            final int _cursorIndexOfAbout = CursorUtil.getColumnIndexOrThrow(_cursor, "about");
            final int _cursorIndexOfSubSentenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "subSentenceId");
            final int _cursorIndexOfIconResId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconResId");
            final int _cursorIndexOfIsReachLastSubSentences = CursorUtil.getColumnIndexOrThrow(_cursor, "isReachLastSubSentence");
            // Sized from the row count. An empty table yields an empty list, never null.
            final List<Sentence> _result = new ArrayList<Sentence>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final int _tmpSentencesId;
                _tmpSentencesId = _cursor.getInt(_cursorIndexOfSentencesId);
                final String _tmpName;
                // getString gives null for a SQL NULL, and the Sentence constructor throws on a
                // null string, so such a row ends the whole call with an exception.
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpDesc;
                _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
                final String _tmpVideoKey;
                _tmpVideoKey = _cursor.getString(_cursorIndexOfVideoKey);
                final String _tmpAbout;
                _tmpAbout = _cursor.getString(_cursorIndexOfAbout);
                final int _tmpSubSentenceId;
                _tmpSubSentenceId = _cursor.getInt(_cursorIndexOfSubSentenceId);
                final int _tmpIconResId;
                _tmpIconResId = _cursor.getInt(_cursorIndexOfIconResId);
                final boolean _tmpIsReachLastSubSentences;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsReachLastSubSentences);
                // Any non-zero stored value reads as true, matching the 1 or 0 that the insert
                // adapter binds.
                _tmpIsReachLastSubSentences = _tmp != 0;
                final Sentence _item;
                _item = new Sentence(_tmpSentencesId, _tmpName, _tmpDesc, _tmpVideoKey, _tmpAbout, _tmpSubSentenceId, _tmpIconResId, _tmpIsReachLastSubSentences);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public void finalize() {
        // Returns the query object to Room's pool once this callable is garbage collected, after
        // which Room may reuse it.
        statement.release();
    }

}
