package app.data.local;

import java.util.concurrent.Callable;

/**
 * This class updates the high_score_list row of the entity's sentence and sub-sentence inside a
 * transaction.
 *
 */
public class UpdateHighScoreCallable implements Callable<Void> {
    public final HighScoreDaoImpl dao;

    public final HighScoreEntity entity;

    public UpdateHighScoreCallable(HighScoreDaoImpl dao, HighScoreEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Void call() throws Exception {
        dao.database.beginTransaction();
        try {
            dao.updateAdapter.handle(entity);
            dao.database.setTransactionSuccessful();
            return null;
        } finally {
            dao.database.endTransaction();
        }
    }
}
