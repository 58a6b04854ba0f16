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

/**
 * Concrete database that build() finds by name; renaming or moving it breaks that lookup at
 * runtime.
 */
public final class LocalDatabase_Impl extends LocalDatabase {
    public volatile SentenceDao historyDao;
    public volatile HighScoreDao sentenceDao;
    public volatile NextSentencesDao questionDao;
    public volatile SentenceMarker settingsDao;

    /**
     * Static access to the database's fields for helpers outside this class. Returns its argument
     * so it can be used inline.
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
        return new InvalidationTracker(this, "sentence_list", "high_score_list", "last_sentence_list", "sub_sentence_list");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `sentence_list`");
            _db.execSQL("DELETE FROM `high_score_list`");
            _db.execSQL("DELETE FROM `last_sentence_list`");
            _db.execSQL("DELETE FROM `sub_sentence_list`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Lazy double-checked creation. The volatile field makes the unlocked read see a fully built
     * DAO, and locking on this keeps one DAO per database. The other three getters follow the same
     * pattern.
     */
    @Override
    public HighScoreDao getSentenceDao() {
        HighScoreDao sentenceDaoImpl;
        if (this.sentenceDao != null) {
            return this.sentenceDao;
        }
        synchronized (this) {
            if (this.sentenceDao == null) {
                this.sentenceDao = new HighScoreDaoImpl(this);
            }
            sentenceDaoImpl = this.sentenceDao;
        }
        return sentenceDaoImpl;
    }

    @Override
    public NextSentencesDao getQuestionDao() {
        NextSentencesDao questionDaoImpl;
        if (this.questionDao != null) {
            return this.questionDao;
        }
        synchronized (this) {
            if (this.questionDao == null) {
                this.questionDao = new NextSentencesDaoImpl(this);
            }
            questionDaoImpl = this.questionDao;
        }
        return questionDaoImpl;
    }

    @Override
    public SentenceDao getHistoryDao() {
        SentenceDao sentenceDaoImpl;
        if (this.historyDao != null) {
            return this.historyDao;
        }
        synchronized (this) {
            if (this.historyDao == null) {
                this.historyDao = new SentenceDaoImpl(this);
            }
            sentenceDaoImpl = this.historyDao;
        }
        return sentenceDaoImpl;
    }

    @Override
    public SentenceMarker getSettingsDao() {
        SentenceMarker subSentenceDaoImpl;
        if (this.settingsDao != null) {
            return this.settingsDao;
        }
        synchronized (this) {
            if (this.settingsDao == null) {
                this.settingsDao = new SubSentenceDaoImpl(this);
            }
            subSentenceDaoImpl = this.settingsDao;
        }
        return subSentenceDaoImpl;
    }
}
