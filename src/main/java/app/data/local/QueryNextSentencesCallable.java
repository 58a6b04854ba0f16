/*
 * Runs the given SELECT on last_sentence_list and maps at most one row to a NextSentencesEntity.
 * The query object is released only when the callable is finalized, so call() can run more than
 * once.
 */
package app.data.local;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

/**
 * This class reads the first row of last_sentence_list, or null when the table is empty.
 *
 */
public class QueryNextSentencesCallable implements Callable<NextSentencesEntity> {
  public final NextSentencesDaoImpl dao;

  public final RoomSQLiteQuery statement;

  public QueryNextSentencesCallable(NextSentencesDaoImpl dao,
      RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public NextSentencesEntity call() throws Exception {
    final Cursor _cursor = DBUtil.query(dao.database, statement, false, null);
    try {
      // Columns are looked up by name, so their order in the table does not matter; a missing
      // column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfSentencesId = CursorUtil.getColumnIndexOrThrow(_cursor, "sentence_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSubSentenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_sentence_id");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final NextSentencesEntity _result;
      // Only the first row is mapped and any others are ignored; an empty table yields null, which
      // Maybe.fromCallable in NextSentencesData turns into an empty completion.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpSentencesId;
        _tmpSentencesId = _cursor.getInt(_cursorIndexOfSentencesId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpSubSentenceId;
        _tmpSubSentenceId = _cursor.getInt(_cursorIndexOfSubSentenceId);
        final String _tmpDesc;
        _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        _result = new NextSentencesEntity(_tmpId,_tmpSentencesId,_tmpName,_tmpSubSentenceId,_tmpDesc);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closed in finally, so the cursor is released on both the return path and the throw path.
      _cursor.close();
    }
  }

  @Override
  public void finalize() {
    statement.release();
  }
}
