/*
 * Holds the Room database together with an insertion adapter that writes Sentence objects into the
 * sentence_list table. The insert and query callables reach both through its public fields.
 */
package app.data.local;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SentenceDaoImpl implements SentenceDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<Sentence> insertionAdapter;

    public SentenceDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Sentence>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row whose key collides with an existing row overwrite it
                // instead of failing the insert.
                return "INSERT OR REPLACE INTO `sentence_list` (`sentence_id`,`name`,`desc`,`videoKey`,`about`,`subSentenceId`,`iconResId`,`isReachLastSubSentence`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Sentence value) {
                // Placeholders are one-based and follow the column list in createQuery. The four
                // strings bind as SQL NULL when absent.
                stmt.bindLong(1, value.sentenceId);
                if (value.name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.name);
                }
                if (value.desc == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.desc);
                }
                if (value.videoKey == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.videoKey);
                }
                if (value.about == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.about);
                }
                stmt.bindLong(6, value.subSentenceId);
                stmt.bindLong(7, value.iconResId);
                // The flag is stored as 1 or 0, which SentenceQueryCallable turns back into a
                // boolean with != 0.
                stmt.bindLong(8, value.isReachLastSubSentence ? 1 : 0);
            }
        };
    }
}
