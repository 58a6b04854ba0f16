package app.data.local;

import androidx.room.RoomSQLiteQuery;
import io.reactivex.Maybe;

import com.tallevan.grammarpractice.data.source.local.LocalDatabase;

/**
 * This object gives access to the last_sentence_list table through {@link NextSentencesDao}.
 *
 */
public final class NextSentencesData {

    public final NextSentencesDao dao;

    public NextSentencesData() {
        // The DAO comes from getNextSentencesDao() of the shared LocalDatabase instance.
        this.dao = LocalDatabase.companion.getInstance().getNextSentencesDao();
    }

    public final Maybe<NextSentencesEntity> getNextSentences() {
        // The cast throws ClassCastException for any other NextSentencesDao implementation.
        NextSentencesDaoImpl nextSentencesDaoImpl = (NextSentencesDaoImpl) this.dao;
        if (nextSentencesDaoImpl == null) {
            throw null;
        }
        // A new query object per call; 0 matches the SQL, which has no ? placeholders.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM last_sentence_list", 0);
        return Maybe.fromCallable(new QueryNextSentencesCallable(nextSentencesDaoImpl, query));
    }

}
