/*
 * Builds the insertion adapter that writes sub-sentence entities into sub_sentence_list for one
 * RoomDatabase; the repository runs its own read queries on the same database field.
 */
package app.data.local;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Holds the database and the insert adapter of sub_sentence_list that the callables use.
 */
public final class SubSentenceDaoImpl implements SentenceMarker {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<SubSentenceEntity> insertionAdapter;

    public SubSentenceDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<SubSentenceEntity>(database) {
            @Override
            public String createQuery() {
                // A sub-sentence loaded again replaces its stored row.
                return "INSERT OR REPLACE INTO `sub_sentence_list` (`sub_sentence_id`,`sentence_id`,`name`,`desc`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SubSentenceEntity value) {
                // Bind positions follow the column list of the query: sub_sentence_id,
                // sentence_id, name, desc.
                stmt.bindLong(1, value.subSentenceId);
                stmt.bindLong(2, value.sentenceId);
                // A null name or desc is bound as SQL NULL because bindString takes only non-null
                // text; reading such a row back through SubSentenceEntity's constructor throws.
                if (value.name == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.name);
                }
                if (value.desc == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.desc);
                }
            }
        };
    }
}
