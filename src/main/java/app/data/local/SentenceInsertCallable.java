package app.data.local;

import java.util.List;
import java.util.concurrent.Callable;

public class SentenceInsertCallable implements Callable {
    public final SentenceDaoImpl dao;
    public final List sentences;

    public SentenceInsertCallable(SentenceDaoImpl dao, List sentences) {
        this.dao = dao;
        this.sentences = sentences;
    }


    @Override
    public Object call() throws Exception {
        // endTransaction() runs in finally whether or not the insert throws. setTransactionSuccessful() is reached only after the
        // insert succeeds.
        dao.database.beginTransaction();
        try {
            dao.insertionAdapter.insert(sentences);
            dao.database.setTransactionSuccessful();
            return null;
        } finally {
            dao.database.endTransaction();
        }
    }
}
