package app.data.local;

import com.tallevan.grammarpractice.data.source.local.LocalDatabase;

/**
 * This object gives access to the last_sentence_list table through {@link NextSentencesDao}.
 *
 */
public final class NextSentencesData {

    public final NextSentencesDao nextSentencesDao;

    public NextSentencesData() {
        LocalDatabase.Companion companion = LocalDatabase.Companion;
        LocalDatabase localDatabase = companion.getInstance();
        // The DAO comes from getQuestionDao() of the shared LocalDatabase instance.
        this.nextSentencesDao = localDatabase.getQuestionDao();
    }

    public final i.a.e_2<NextSentencesEntity> getNextSentences() {
        // The cast throws ClassCastException for any other NextSentencesDao implementation.
        NextSentencesDaoImpl nextSentencesDaoImpl = (NextSentencesDaoImpl) this.nextSentencesDao;
        if (nextSentencesDaoImpl == null) {
            throw null;
        }
        // A new query object per call; 0 matches the SQL, which has no ? placeholders.
        f.u.j_2 query = f.u.j_2.a("SELECT * FROM last_sentence_list", 0);
        return i.a.e_2.a(new QueryNextSentencesCallable(nextSentencesDaoImpl, query));
    }

}
