/*
 * Acts as Room's open-helper delegate for LocalDatabase_Impl. On a new file it builds the schema.
 * On an existing file it checks the schema against the expected one. It also drops the tables and
 * passes create and open events on. createAllTables writes four data tables plus the master-table
 * row. onValidateSchema rebuilds the expected TableInfo of each data table and compares it with
 * TableInfo.read on the file, stopping at the first mismatch. The CREATE strings and the expected
 * column maps describe the same layout twice and must stay in step.
 */
package app.data.local;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.tallevan.grammarpractice.data.source.local.LocalDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * This class creates the tables of {@link LocalDatabase_Impl} and checks the schema of an opened database.
 *
 */
public class LocalDatabaseCallback extends RoomOpenHelper.Delegate {

    /**
     * Owner reached through its static helpers: onCreate() and onOpen() read its callback list
     * there, and onOpen() also sets its database and starts its invalidation tracker.
     */
    public final LocalDatabase_Impl database;

    /**
     * Passes the schema version to RoomOpenHelper.Delegate and keeps the owning database for the
     * event methods.
     */
    public LocalDatabaseCallback(LocalDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    /**
     * Creates the four tables plus room_master_table and its single row. IF NOT EXISTS on every
     * statement lets this run against a file that already holds them. These CREATE statements and
     * the expected columns in onValidateSchema() must change together, or onValidateSchema() reports a mismatch.
     */
    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // The primary key sentence_id has no AUTOINCREMENT, unlike the _id keys of high_score_list
        // and last_sentence_list.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sentence_list` (`sentence_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `desc` TEXT NOT NULL, `videoKey` TEXT NOT NULL, `about` TEXT NOT NULL, `subSentenceId` INTEGER NOT NULL, `iconResId` INTEGER NOT NULL, `isReachLastSubSentence` INTEGER NOT NULL, PRIMARY KEY(`sentence_id`))");
        // AUTOINCREMENT on _id means SQLite never reuses the id of a deleted row; the sentence and
        // sub-sentence links are plain columns with no foreign key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `high_score_list` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_sentence` INTEGER NOT NULL, `id_sub_sentence` INTEGER NOT NULL, `name` TEXT NOT NULL, `score` INTEGER NOT NULL, `level` INTEGER NOT NULL)");
        // Same AUTOINCREMENT _id; NextSentencesDaoImpl inserts with nullif(?, 0), so an entity id
        // of 0 gets a fresh id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `last_sentence_list` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sentence_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `sub_sentence_id` INTEGER NOT NULL, `desc` TEXT NOT NULL)");
        // sub_sentence_id is the key here and sentence_id is an ordinary column, the reverse of
        // sentence_list.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sub_sentence_list` (`sub_sentence_id` INTEGER NOT NULL, `sentence_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `desc` TEXT NOT NULL, PRIMARY KEY(`sub_sentence_id`))");
        // Master table that stores the schema identity hash, which the open helper checks on later
        // opens.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with id 42 and overwrites any earlier hash instead
        // of failing when that row already exists.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '80551e084f86e079a03e7aef01c73c42')");
    }

    /**
     * Returns a failed result for the first table whose layout differs from the expected one, or a
     * passing result when all four match; tables after a mismatch are not read.
     */
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Capacity 8 equals the column count of sentence_list. Each entry restates a column of the
        // CREATE statement in createAllTables(): its name, its type, true for NOT NULL, and 1 only for the
        // primary key sentence_id.
        final HashMap<String, TableInfo.Column> _columnsSentencesEntity = new HashMap<>(8);
        _columnsSentencesEntity.put("sentence_id", new TableInfo.Column("sentence_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSentencesEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSentencesEntity.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSentencesEntity.put("videoKey", new TableInfo.Column("videoKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSentencesEntity.put("about", new TableInfo.Column("about", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSentencesEntity.put("subSentenceId", new TableInfo.Column("subSentenceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSentencesEntity.put("iconResId", new TableInfo.Column("iconResId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSentencesEntity.put("isReachLastSubSentence", new TableInfo.Column("isReachLastSubSentence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty because the CREATE statements declare no foreign keys or indices; adding either in
        // createAllTables() needs a matching entry here.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSentencesEntity = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesSentencesEntity = new HashSet<>(0);
        final TableInfo _infoSentencesEntity = new TableInfo("sentence_list", _columnsSentencesEntity, _foreignKeysSentencesEntity, _indicesSentencesEntity);
        // Reads the columns, foreign keys and indices that the opened file really has for this
        // table.
        final TableInfo _existingSentencesEntity = TableInfo.read(db, "sentence_list");
        // Compares the expected layout with the actual one; a difference in any column counts as a
        // mismatch.
        if (!_infoSentencesEntity.equals(_existingSentencesEntity)) {
            // The message names the table and its entity class and prints both layouts, so the
            // difference can be read straight from the error.
            return new RoomOpenHelper.ValidationResult(false, "sentence_list(com.tallevan.grammarpractice.data.source.local.Sentences).\n"
                    + " Expected:\n"
                    + _infoSentencesEntity
                    + "\n"
                    + " Found:\n"
                    + _existingSentencesEntity);
        }
        // Capacity 6 matches the six columns of high_score_list.
        final HashMap<String, TableInfo.Column> _columnsHighScoreEntity = new HashMap<>(6);
        // _id is the only column marked 1, matching its PRIMARY KEY AUTOINCREMENT in createAllTables().
        _columnsHighScoreEntity.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHighScoreEntity.put("id_sentence", new TableInfo.Column("id_sentence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHighScoreEntity.put("id_sub_sentence", new TableInfo.Column("id_sub_sentence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHighScoreEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHighScoreEntity.put("score", new TableInfo.Column("score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHighScoreEntity.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHighScoreEntity = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesHighScoreEntity = new HashSet<>(0);
        final TableInfo _infoHighScoreEntity = new TableInfo("high_score_list", _columnsHighScoreEntity, _foreignKeysHighScoreEntity, _indicesHighScoreEntity);
        final TableInfo _existingHighScoreEntity = TableInfo.read(db, "high_score_list");
        if (!_infoHighScoreEntity.equals(_existingHighScoreEntity)) {
            return new RoomOpenHelper.ValidationResult(false, "high_score_list(com.tallevan.grammarpractice.data.source.local.HighScoreEntity).\n"
                    + " Expected:\n"
                    + _infoHighScoreEntity
                    + "\n"
                    + " Found:\n"
                    + _existingHighScoreEntity);
        }
        // last_sentence_list has five columns; here sentence_id is an ordinary column with key
        // position 0, and _id holds position 1.
        final HashMap<String, TableInfo.Column> _columnsNextSentencesEntity = new HashMap<>(5);
        _columnsNextSentencesEntity.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNextSentencesEntity.put("sentence_id", new TableInfo.Column("sentence_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNextSentencesEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNextSentencesEntity.put("sub_sentence_id", new TableInfo.Column("sub_sentence_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNextSentencesEntity.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNextSentencesEntity = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesNextSentencesEntity = new HashSet<>(0);
        final TableInfo _infoNextSentencesEntity = new TableInfo("last_sentence_list", _columnsNextSentencesEntity, _foreignKeysNextSentencesEntity, _indicesNextSentencesEntity);
        final TableInfo _existingNextSentencesEntity = TableInfo.read(db, "last_sentence_list");
        if (!_infoNextSentencesEntity.equals(_existingNextSentencesEntity)) {
            return new RoomOpenHelper.ValidationResult(false, "last_sentence_list(com.tallevan.grammarpractice.data.source.local.NextSentencesEntity).\n"
                    + " Expected:\n"
                    + _infoNextSentencesEntity
                    + "\n"
                    + " Found:\n"
                    + _existingNextSentencesEntity);
        }
        // sub_sentence_list has four columns, with sub_sentence_id as the only key column.
        final HashMap<String, TableInfo.Column> _columnsSubSentenceEntity = new HashMap<>(4);
        _columnsSubSentenceEntity.put("sub_sentence_id", new TableInfo.Column("sub_sentence_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubSentenceEntity.put("sentence_id", new TableInfo.Column("sentence_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubSentenceEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubSentenceEntity.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubSentenceEntity = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesSubSentenceEntity = new HashSet<>(0);
        final TableInfo _infoSubSentenceEntity = new TableInfo("sub_sentence_list", _columnsSubSentenceEntity, _foreignKeysSubSentenceEntity, _indicesSubSentenceEntity);
        final TableInfo _existingSubSentenceEntity = TableInfo.read(db, "sub_sentence_list");
        if (!_infoSubSentenceEntity.equals(_existingSubSentenceEntity)) {
            return new RoomOpenHelper.ValidationResult(false, "sub_sentence_list(com.tallevan.grammarpractice.data.source.local.SubSentenceEntity).\n"
                    + " Expected:\n"
                    + _infoSubSentenceEntity
                    + "\n"
                    + " Found:\n"
                    + _existingSubSentenceEntity);
        }
        // Reached only when all four tables match, so no message is attached.
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    /**
     * Drops the four tables that createAllTables() creates.
     */
    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the four data tables are dropped; room_master_table and its row stay.
        db.execSQL("DROP TABLE IF EXISTS `sentence_list`");
        db.execSQL("DROP TABLE IF EXISTS `high_score_list`");
        db.execSQL("DROP TABLE IF EXISTS `last_sentence_list`");
        db.execSQL("DROP TABLE IF EXISTS `sub_sentence_list`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        // A null callback list means nothing is notified; otherwise each callback's onCreate runs
        // in list order.
        List<RoomDatabase.Callback> callbacks = LocalDatabase_Impl.getCallbacks(database);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onCreate(db);
            }
        }
    }

    /**
     * Hands the opened database to LocalDatabase_Impl and starts its invalidation tracker.
     */
    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // The database is attached first, the invalidation tracker is then started on it, and only
        // after that do the registered callbacks receive onOpen.
        LocalDatabase_Impl.setDatabase(database, db);
        LocalDatabase_Impl.initInvalidationTracker(database, db);
        List<RoomDatabase.Callback> callbacks = LocalDatabase_Impl.getCallbacks(database);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onOpen(db);
            }
        }
    }
}
