package app.data.local;

import com.tallevan.grammarpractice.data.source.local.LocalDatabase;

import java.util.List;
import java.util.concurrent.Callable;

public final class SentenceRepository {
    /**
     * Obtained once, when the repository is constructed.
     */
    public final SentenceDao sentenceDao = LocalDatabase.Companion.getInstance().getHistoryDao();

    public SentenceRepository() {
    }

    public final i.a.e_2<List<Sentence>> getSentences() {
        // The cast requires the DAO instance to be a SentenceDaoImpl. Any other implementation
        // throws ClassCastException.
        final SentenceDaoImpl dao = (SentenceDaoImpl) this.sentenceDao;
        if (dao == null) {
            throw null;
        } else {
            // The statement takes no arguments. Each call builds a new statement and callable.
            final f.u.j_2 _statement = f.u.j_2.a("SELECT * FROM sentence_list", 0);
            final Callable<List<Sentence>> _callable = new SentenceQueryCallable(dao, _statement);
            final i.a.e_2<List<Sentence>> _observable = i.a.e_2.a(_callable);
            return _observable;
        }
    }
}
