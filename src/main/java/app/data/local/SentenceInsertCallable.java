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
        // d() runs in finally whether or not the insert throws. g() is reached only after the
        // insert succeeds.
        dao.database.c();
        try {
            dao.insertionAdapter.a(sentences);
            dao.database.g();
            return null;
        } finally {
            dao.database.d();
        }
    }
}
