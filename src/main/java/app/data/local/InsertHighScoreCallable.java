/*
 * Inserts one high-score entity through the DAO's insertion adapter inside a database transaction,
 * returning null.
 */
package app.data.local;

import java.util.concurrent.Callable;

/**
 * This class inserts a {@link HighScoreEntity} into high_score_list inside a transaction.
 *
 */
public class InsertHighScoreCallable implements Callable<Void> {
    public final HighScoreDaoImpl dao;

    public final HighScoreEntity entity;

    public InsertHighScoreCallable(HighScoreDaoImpl dao, HighScoreEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Void call() throws Exception {
        dao.database.beginTransaction();
        try {
            dao.insertionAdapter.insert(entity);
            // This is marked only after insert returns, so a throwing insert is rolled back when
            // endTransaction runs.
            dao.database.setTransactionSuccessful();
            return null;
        } finally {
            dao.database.endTransaction();
        }
    }
}
