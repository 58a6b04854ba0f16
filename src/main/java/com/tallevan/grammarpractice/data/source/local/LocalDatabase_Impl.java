package com.tallevan.grammarpractice.data.source.local;

import app.data.local.HighScoreDao;
import app.data.local.HighScoreDaoImpl;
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
    public static f.w.a.b setDatabase(LocalDatabase_Impl impl, f.w.a.b database) {
        impl.a_4 = database;
        return database;
    }

    /**
     * Returns the same list as getCallbackList; both read the value that build() copied from the
     * configuration.
     */
    public static List getCallbacks(LocalDatabase_Impl impl) {
        return impl.g_3;
    }

    public static List getCallbackList(LocalDatabase_Impl impl) {
        return impl.g_3;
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
