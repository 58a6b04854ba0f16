/*
 * Exposes the sentence_list table as a lazily run Rx Maybe, built on the DAO taken from the
 * LocalDatabase singleton.
 */
package app.data.local;

import androidx.room.RoomSQLiteQuery;
import io.reactivex.Maybe;

import com.tallevan.grammarpractice.data.source.local.LocalDatabase;

import java.util.List;
import java.util.concurrent.Callable;

public final class SentenceRepository {
    public final SentenceDao dao = LocalDatabase.companion.getInstance().getSentenceDao();

    public SentenceRepository() {
    }

    public final Maybe<List<Sentence>> getSentences() {
        // The cast ties this class to SentenceDaoImpl, so any other SentenceDao implementation
        // fails here.
        final SentenceDaoImpl dao = (SentenceDaoImpl) this.dao;
        if (dao == null) {
            throw null;
        } else {
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sentence_list", 0);
            final Callable<List<Sentence>> _callable = new SentenceQueryCallable(dao, _statement);
            // Nothing is read until subscription, and each subscription reruns the same statement.
            final Maybe<List<Sentence>> _observable = Maybe.fromCallable(_callable);
            return _observable;
        }
    }
}
