/*
 * Builds, for one RoomDatabase, the two statement adapters that the high-score callables run
 * inside their own transactions. The insert adapter binds all six columns in table order. The
 * update adapter binds name, score and level as the new values and the sentence and sub-sentence
 * ids as the row key. Placeholder positions in each query and the bind order must therefore change
 * together.
 */
package app.data.local;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Holds the database and the insert and update adapters of high_score_list that the callables use.
 */
public final class HighScoreDaoImpl implements HighScoreDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<HighScoreEntity> insertionAdapter;

    public final EntityDeletionOrUpdateAdapter<HighScoreEntity> updateAdapter;

    public HighScoreDaoImpl(RoomDatabase database) {
        this.database = database;
        // OR ABORT makes an insert that breaks a table constraint throw, so
        // InsertHighScoreCallable never reaches setTransactionSuccessful.
        this.insertionAdapter = new EntityInsertionAdapter<HighScoreEntity>(database) {
            @Override
            public String createQuery() {
                // nullif turns an _id of 0 into NULL so SQLite assigns the next _id.
                return "INSERT OR ABORT INTO `high_score_list` (`_id`,`id_sentence`,`id_sub_sentence`,`name`,`score`,`level`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HighScoreEntity value) {
                stmt.bindLong(1, value.idxId);
                stmt.bindLong(2, value.sentenceId);
                stmt.bindLong(3, value.subSentenceId);
                // bindString takes only non-null text, so a null name is stored as SQL NULL.
                if (value.name == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.name);
                }
                stmt.bindLong(5, value.score);
                stmt.bindLong(6, value.level);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<HighScoreEntity>(database) {
            @Override
            public String createQuery() {
                // Keyed by sentence and sub-sentence, the key getHighScore reads by: the entity
                // handed in carries _id 0.
                return "UPDATE `high_score_list` SET `name` = ?,`score` = ?,`level` = ? WHERE `id_sentence` = ? AND `id_sub_sentence` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HighScoreEntity value) {
                if (value.name == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.name);
                }
                stmt.bindLong(2, value.score);
                stmt.bindLong(3, value.level);
                // Positions 4 and 5 fill the WHERE clause: an entity with sentenceId 22 and
                // subSentenceId 101 updates only rows with those two ids, whatever their _id.
                stmt.bindLong(4, value.sentenceId);
                stmt.bindLong(5, value.subSentenceId);
            }
        };
    }
}
