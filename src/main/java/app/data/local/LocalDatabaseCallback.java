package app.data.local;

import com.tallevan.grammarpractice.data.source.local.LocalDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * This class creates the tables of {@link LocalDatabase_Impl} and checks the schema of an opened database.
 *
 */
public class LocalDatabaseCallback extends f.u.i_2.a {

    public final LocalDatabase_Impl database;

    public LocalDatabaseCallback(LocalDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    /**
     * Creates the four tables plus room_master_table and its single row. IF NOT EXISTS on every
     * statement lets this run against a file that already holds them. These CREATE statements and
     * the expected columns in b() must change together, or b() reports a mismatch.
     */
    @Override
    public void a(f.w.a.b db) {
        ((f.w.a.f.a) db).b.execSQL("CREATE TABLE IF NOT EXISTS `sentence_list` (`sentence_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `desc` TEXT NOT NULL, `videoKey` TEXT NOT NULL, `about` TEXT NOT NULL, `subSentenceId` INTEGER NOT NULL, `iconResId` INTEGER NOT NULL, `isReachLastSubSentence` INTEGER NOT NULL, PRIMARY KEY(`sentence_id`))");
        ((f.w.a.f.a) db).b.execSQL("CREATE TABLE IF NOT EXISTS `high_score_list` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_sentence` INTEGER NOT NULL, `id_sub_sentence` INTEGER NOT NULL, `name` TEXT NOT NULL, `score` INTEGER NOT NULL, `level` INTEGER NOT NULL)");
        ((f.w.a.f.a) db).b.execSQL("CREATE TABLE IF NOT EXISTS `last_sentence_list` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sentence_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `sub_sentence_id` INTEGER NOT NULL, `desc` TEXT NOT NULL)");
        ((f.w.a.f.a) db).b.execSQL("CREATE TABLE IF NOT EXISTS `sub_sentence_list` (`sub_sentence_id` INTEGER NOT NULL, `sentence_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `desc` TEXT NOT NULL, PRIMARY KEY(`sub_sentence_id`))");
        ((f.w.a.f.a) db).b.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((f.w.a.f.a) db).b.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '80551e084f86e079a03e7aef01c73c42')");
    }

    /**
     * Compares each table as read from db with the layout built here, in the order sentence_list,
     * high_score_list, last_sentence_list, sub_sentence_list. The first mismatch returns false
     * with an Expected/Found message and later tables go unchecked.
     */
    @Override
    public f.u.i_2.b b(f.w.a.b db) {
        // Capacity 8 equals the column count of sentence_list. Each entry restates a column of the
        // CREATE statement in a(): its name, its type, true for NOT NULL, and 1 only for the
        // primary key sentence_id.
        final HashMap<String, f.u.n.c.a> _columnsSentencesEntity = new HashMap<>(8);
        _columnsSentencesEntity.put("sentence_id", new f.u.n.c.a("sentence_id", "INTEGER", true, 1, null, 1));
        _columnsSentencesEntity.put("name", new f.u.n.c.a("name", "TEXT", true, 0, null, 1));
        _columnsSentencesEntity.put("desc", new f.u.n.c.a("desc", "TEXT", true, 0, null, 1));
        _columnsSentencesEntity.put("videoKey", new f.u.n.c.a("videoKey", "TEXT", true, 0, null, 1));
        _columnsSentencesEntity.put("about", new f.u.n.c.a("about", "TEXT", true, 0, null, 1));
        _columnsSentencesEntity.put("subSentenceId", new f.u.n.c.a("subSentenceId", "INTEGER", true, 0, null, 1));
        _columnsSentencesEntity.put("iconResId", new f.u.n.c.a("iconResId", "INTEGER", true, 0, null, 1));
        _columnsSentencesEntity.put("isReachLastSubSentence", new f.u.n.c.a("isReachLastSubSentence", "INTEGER", true, 0, null, 1));
        // Empty because the CREATE statements declare no foreign keys or indices; adding either in
        // a() needs a matching entry here.
        final HashSet<f.u.n.c.b> _foreignKeysSentencesEntity = new HashSet<>(0);
        final HashSet<f.u.n.c.d> _indicesSentencesEntity = new HashSet<>(0);
        final f.u.n.c _infoSentencesEntity = new f.u.n.c("sentence_list", _columnsSentencesEntity, _foreignKeysSentencesEntity, _indicesSentencesEntity);
        final f.u.n.c _existingSentencesEntity = f.u.n.c.a(db, "sentence_list");
        // Any column, type, key or nullability difference makes the existing table unequal.
        if (!_infoSentencesEntity.equals(_existingSentencesEntity)) {
            return new f.u.i_2.b(false, "sentence_list(com.tallevan.grammarpractice.data.source.local.Sentences).\n"
                    + " Expected:\n"
                    + _infoSentencesEntity
                    + "\n"
                    + " Found:\n"
                    + _existingSentencesEntity);
        }
        final HashMap<String, f.u.n.c.a> _columnsHighScoreEntity = new HashMap<>(6);
        // _id is the only column marked 1, matching its PRIMARY KEY AUTOINCREMENT in a().
        _columnsHighScoreEntity.put("_id", new f.u.n.c.a("_id", "INTEGER", true, 1, null, 1));
        _columnsHighScoreEntity.put("id_sentence", new f.u.n.c.a("id_sentence", "INTEGER", true, 0, null, 1));
        _columnsHighScoreEntity.put("id_sub_sentence", new f.u.n.c.a("id_sub_sentence", "INTEGER", true, 0, null, 1));
        _columnsHighScoreEntity.put("name", new f.u.n.c.a("name", "TEXT", true, 0, null, 1));
        _columnsHighScoreEntity.put("score", new f.u.n.c.a("score", "INTEGER", true, 0, null, 1));
        _columnsHighScoreEntity.put("level", new f.u.n.c.a("level", "INTEGER", true, 0, null, 1));
        final HashSet<f.u.n.c.b> _foreignKeysHighScoreEntity = new HashSet<>(0);
        final HashSet<f.u.n.c.d> _indicesHighScoreEntity = new HashSet<>(0);
        final f.u.n.c _infoHighScoreEntity = new f.u.n.c("high_score_list", _columnsHighScoreEntity, _foreignKeysHighScoreEntity, _indicesHighScoreEntity);
        final f.u.n.c _existingHighScoreEntity = f.u.n.c.a(db, "high_score_list");
        if (!_infoHighScoreEntity.equals(_existingHighScoreEntity)) {
            return new f.u.i_2.b(false, "high_score_list(com.tallevan.grammarpractice.data.source.local.HighScoreEntity).\n"
                    + " Expected:\n"
                    + _infoHighScoreEntity
                    + "\n"
                    + " Found:\n"
                    + _existingHighScoreEntity);
        }
        // Describes last_sentence_list, the table NextSentencesEntity maps to.
        final HashMap<String, f.u.n.c.a> _columnsNextSentencesEntity = new HashMap<>(5);
        _columnsNextSentencesEntity.put("_id", new f.u.n.c.a("_id", "INTEGER", true, 1, null, 1));
        _columnsNextSentencesEntity.put("sentence_id", new f.u.n.c.a("sentence_id", "INTEGER", true, 0, null, 1));
        _columnsNextSentencesEntity.put("name", new f.u.n.c.a("name", "TEXT", true, 0, null, 1));
        _columnsNextSentencesEntity.put("sub_sentence_id", new f.u.n.c.a("sub_sentence_id", "INTEGER", true, 0, null, 1));
        _columnsNextSentencesEntity.put("desc", new f.u.n.c.a("desc", "TEXT", true, 0, null, 1));
        final HashSet<f.u.n.c.b> _foreignKeysNextSentencesEntity = new HashSet<>(0);
        final HashSet<f.u.n.c.d> _indicesNextSentencesEntity = new HashSet<>(0);
        final f.u.n.c _infoNextSentencesEntity = new f.u.n.c("last_sentence_list", _columnsNextSentencesEntity, _foreignKeysNextSentencesEntity, _indicesNextSentencesEntity);
        final f.u.n.c _existingNextSentencesEntity = f.u.n.c.a(db, "last_sentence_list");
        if (!_infoNextSentencesEntity.equals(_existingNextSentencesEntity)) {
            return new f.u.i_2.b(false, "last_sentence_list(com.tallevan.grammarpractice.data.source.local.NextSentencesEntity).\n"
                    + " Expected:\n"
                    + _infoNextSentencesEntity
                    + "\n"
                    + " Found:\n"
                    + _existingNextSentencesEntity);
        }
        final HashMap<String, f.u.n.c.a> _columnsSubSentenceEntity = new HashMap<>(4);
        // Here sub_sentence_id, not sentence_id, is the primary key.
        _columnsSubSentenceEntity.put("sub_sentence_id", new f.u.n.c.a("sub_sentence_id", "INTEGER", true, 1, null, 1));
        _columnsSubSentenceEntity.put("sentence_id", new f.u.n.c.a("sentence_id", "INTEGER", true, 0, null, 1));
        _columnsSubSentenceEntity.put("name", new f.u.n.c.a("name", "TEXT", true, 0, null, 1));
        _columnsSubSentenceEntity.put("desc", new f.u.n.c.a("desc", "TEXT", true, 0, null, 1));
        final HashSet<f.u.n.c.b> _foreignKeysSubSentenceEntity = new HashSet<>(0);
        final HashSet<f.u.n.c.d> _indicesSubSentenceEntity = new HashSet<>(0);
        final f.u.n.c _infoSubSentenceEntity = new f.u.n.c("sub_sentence_list", _columnsSubSentenceEntity, _foreignKeysSubSentenceEntity, _indicesSubSentenceEntity);
        final f.u.n.c _existingSubSentenceEntity = f.u.n.c.a(db, "sub_sentence_list");
        if (!_infoSubSentenceEntity.equals(_existingSubSentenceEntity)) {
            return new f.u.i_2.b(false, "sub_sentence_list(com.tallevan.grammarpractice.data.source.local.SubSentenceEntity).\n"
                    + " Expected:\n"
                    + _infoSubSentenceEntity
                    + "\n"
                    + " Found:\n"
                    + _existingSubSentenceEntity);
        }
        // Reached only when all four tables matched.
        return new f.u.i_2.b(true, null);
    }
}
