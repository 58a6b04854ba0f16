/*
 * Inserts a whole list of sub-sentence entities through the DAO's insertion adapter in one
 * database transaction.
 */
package app.data.local;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * This class inserts a list of {@link SubSentenceEntity} into sub_sentence_list inside a transaction.
 *
 */
public class InsertSubSentencesCallable implements Callable<Void> {
    public final SubSentenceDaoImpl dao;

    public final List<SubSentenceEntity> entities;

    public InsertSubSentencesCallable(SubSentenceDaoImpl dao, List<SubSentenceEntity> entities) {
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public Void call() throws Exception {
        dao.database.beginTransaction();
        try {
            // All rows share one transaction: if any row throws, setTransactionSuccessful is
            // skipped and endTransaction rolls back the rows already written.
            dao.insertionAdapter.insert(entities);
            dao.database.setTransactionSuccessful();
            return null;
        } finally {
            dao.database.endTransaction();
        }
    }
}
