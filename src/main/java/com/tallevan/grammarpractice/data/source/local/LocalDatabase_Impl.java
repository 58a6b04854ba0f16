/*
 * Concrete Room database behind LocalDatabase. It builds the SQLite open helper, registers four
 * tables with the invalidation tracker, empties them on request and lazily creates one DAO of each
 * kind. LocalDatabase.Companion.build creates it by reflection and calls init on it. The static
 * helpers expose protected RoomDatabase state, namely the open database, the callback list and
 * tracker setup, to code outside the class such as LocalDatabaseCallback, which receives this
 * instance in createOpenHelper. Each DAO getter uses the same double-checked pattern on its own
 * volatile field and locks on the database itself.
 */
package com.tallevan.grammarpractice.data.source.local;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.local.HighScoreDao;
import app.data.local.HighScoreDaoImpl;
import app.data.local.LocalDatabaseCallback;
import app.data.local.NextSentencesDao;
import app.data.local.NextSentencesDaoImpl;
import app.data.local.SentenceDao;
import app.data.local.SentenceDaoImpl;
import app.data.local.SentenceMarker;
import app.data.local.SubSentenceDaoImpl;

import java.util.List;

public final class LocalDatabase_Impl extends LocalDatabase {
    /**
     * Each DAO is cached in its field after the first request. The fields are volatile so the
     * unlocked read at the start of each getter sees a fully built DAO.
     */
    public volatile SentenceDao sentenceDao;
    public volatile HighScoreDao highScoreDao;
    public volatile NextSentencesDao nextSentencesDao;
    public volatile SentenceMarker subSentenceDao;

    /**
     * Writes the protected mDatabase field from outside the subclass and returns the same
     * database, so a caller can assign and use it in one expression.
     */
    public static SupportSQLiteDatabase setDatabase(LocalDatabase_Impl impl, SupportSQLiteDatabase database) {
        impl.mDatabase = database;
        return database;
    }

    /**
     * Returns the same list as getCallbackList; both read the value that init() copied from the
     * configuration.
     */
    public static List<RoomDatabase.Callback> getCallbacks(LocalDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getCallbackList(LocalDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    /**
     * Starts the invalidation tracker on the opened database; LocalDatabaseCallback.onOpen calls it.
     */
    public static void initInvalidationTracker(LocalDatabase_Impl impl, SupportSQLiteDatabase database) {
        impl.internalInitInvalidationTracker(database);
    }

    /**
     * Builds the helper that opens the "LocalData" file; LocalDatabaseCallback creates and checks
     * the tables.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        LocalDatabaseCallback callback = new LocalDatabaseCallback(this, 1);
        // RoomOpenHelper wraps the configuration and the callback. The builder below installs it
        // as the callback the SQLite helper invokes when the file is created, upgraded or opened.
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(configuration, callback, "80551e084f86e079a03e7aef01c73c42",
                "f0444fb7ee5d48d6a901b2d8877c84a2");
        Context configurationContext = configuration.context;
        String configurationName = configuration.name;
        if (configurationContext == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(configurationContext).name(configurationName).callback(openHelperCallback).build();
        // init() stores the returned helper before it calls into it.
        SupportSQLiteOpenHelper openHelper = configuration.sqliteOpenHelperFactory.create(helperConfiguration);
        return openHelper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only these four tables are tracked, and observers can watch only the names listed here.
        // clearAllTables empties the same four.
        return new InvalidationTracker(this, "sentence_list", "high_score_list", "last_sentence_list", "sub_sentence_list");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, so this must run on a background thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The four deletes share one transaction. If any of them throws,
            // setTransactionSuccessful is skipped and endTransaction rolls every delete back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `sentence_list`");
            _db.execSQL("DELETE FROM `high_score_list`");
            _db.execSQL("DELETE FROM `last_sentence_list`");
            _db.execSQL("DELETE FROM `sub_sentence_list`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The finally block runs even after a failure. It fully checkpoints the write-ahead
            // log, then runs VACUUM to shrink the file only when no outer transaction is still
            // open, because VACUUM cannot run inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public HighScoreDao getHighScoreDao() {
        // The fast path returns the cached DAO without locking. Otherwise the null check repeats
        // under the database's lock, so two racing callers still share one HighScoreDaoImpl.
        HighScoreDao highScoreDaoImpl;
        if (this.highScoreDao != null) {
            return this.highScoreDao;
        }
        synchronized (this) {
            if (this.highScoreDao == null) {
                this.highScoreDao = new HighScoreDaoImpl(this);
            }
            highScoreDaoImpl = this.highScoreDao;
        }
        return highScoreDaoImpl;
    }

    @Override
    public NextSentencesDao getNextSentencesDao() {
        // Same double-checked pattern, caching one NextSentencesDaoImpl.
        NextSentencesDao nextSentencesDaoImpl;
        if (this.nextSentencesDao != null) {
            return this.nextSentencesDao;
        }
        synchronized (this) {
            if (this.nextSentencesDao == null) {
                this.nextSentencesDao = new NextSentencesDaoImpl(this);
            }
            nextSentencesDaoImpl = this.nextSentencesDao;
        }
        return nextSentencesDaoImpl;
    }

    @Override
    public SentenceDao getSentenceDao() {
        // Same double-checked pattern, caching one SentenceDaoImpl.
        SentenceDao sentenceDaoImpl;
        if (this.sentenceDao != null) {
            return this.sentenceDao;
        }
        synchronized (this) {
            if (this.sentenceDao == null) {
                this.sentenceDao = new SentenceDaoImpl(this);
            }
            sentenceDaoImpl = this.sentenceDao;
        }
        return sentenceDaoImpl;
    }

    @Override
    public SentenceMarker getSubSentenceDao() {
        // Same double-checked pattern, caching one SubSentenceDaoImpl.
        SentenceMarker subSentenceDaoImpl;
        if (this.subSentenceDao != null) {
            return this.subSentenceDao;
        }
        synchronized (this) {
            if (this.subSentenceDao == null) {
                this.subSentenceDao = new SubSentenceDaoImpl(this);
            }
            subSentenceDaoImpl = this.subSentenceDao;
        }
        return subSentenceDaoImpl;
    }
}
