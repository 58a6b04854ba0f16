/*
 * Holds the database plus two reusable statements for last_sentence_list, an insert adapter and a
 * shared DELETE, which the insert and delete callables run inside their own transactions.
 */
package app.data.local;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NextSentencesDaoImpl implements NextSentencesDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<NextSentencesEntity> insertionAdapter;

  public final SharedSQLiteStatement deleteStatement;

  public NextSentencesDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<NextSentencesEntity>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so AUTOINCREMENT assigns a new _id; an entity
        // with id 5 is stored as _id 5, and OR ABORT fails the insert if that id already exists.
        return "INSERT OR ABORT INTO `last_sentence_list` (`_id`,`sentence_id`,`name`,`sub_sentence_id`,`desc`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NextSentencesEntity value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.sentencesId);
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        stmt.bindLong(4, value.subSentenceId);
        if (value.desc == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.desc);
        }
      }
    };
    // One compiled DELETE shared by all callers, who must acquire it and then release it.
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM last_sentence_list";
        return _query;
      }
    };
  }

}
