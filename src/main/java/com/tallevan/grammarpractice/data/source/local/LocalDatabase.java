/*
 * Declares the app's Room database with four DAO accessors and hands out one lazily built instance
 * for the whole process. Companion.getInstance checks the volatile instance field, then checks it
 * again under a lock, so build runs at most once through getInstance even when threads race. build
 * reads the application context from App and picks the journal mode. It then assembles a
 * DatabaseConfiguration for the file "LocalData", loads the generated subclass by name and calls
 * init on it before returning it. App.onCreate must have stored its context before the first call,
 * because build needs it.
 */
package com.tallevan.grammarpractice.data.source.local;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.tallevan.grammarpractice.feature.App;

import app.data.local.HighScoreDao;
import app.data.local.NextSentencesDao;
import app.data.local.SentenceDao;
import app.data.local.SentenceMarker;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.util.concurrent.Executor;

public abstract class LocalDatabase extends RoomDatabase {
    public abstract HighScoreDao getHighScoreDao();

    public abstract NextSentencesDao getNextSentencesDao();

    public abstract SentenceDao getSentenceDao();

    public abstract SentenceMarker getSubSentenceDao();

    /**
     * Holds the single built database. It is volatile, so a thread that reads it as non-null also
     * sees the object as build left it after init.
     */
    public static volatile LocalDatabase instance;

    public static final LocalDatabase.Companion companion = new LocalDatabase.Companion();

    public static final class Companion {
        public Companion() {
        }

        /**
         * Double-checked locking: the unlocked read covers the usual case, and the second read
         * inside the lock stops a thread that waited from building a second database. The lock is
         * the companion object, which is one static instance, so all callers share one monitor.
         */
        public final LocalDatabase getInstance() {
            LocalDatabase instance;
            if ((instance = LocalDatabase.instance) == null) {
                synchronized (this) {
                    if ((instance = LocalDatabase.instance) == null) {
                        instance = LocalDatabase.companion.build();
                        LocalDatabase.instance = instance;
                    }
                }
            }

            return instance;
        }

        public final LocalDatabase build() {
            Context context = App.getContext();
            if ("LocalData".trim().length() == 0) {
                throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
            }
            RoomDatabase.JournalMode journalMode = RoomDatabase.JournalMode.AUTOMATIC;
            RoomDatabase.MigrationContainer migrationContainer = new RoomDatabase.MigrationContainer();
            if (context == null) {
                throw new IllegalArgumentException("Cannot provide null context for the database.");
            }
            Executor executor = ArchTaskExecutor.getIOThreadExecutor();
            FrameworkSQLiteOpenHelperFactory factory = new FrameworkSQLiteOpenHelperFactory();
            // Automatic journal mode: write-ahead logging unless the device is low on RAM
            if (journalMode == RoomDatabase.JournalMode.AUTOMATIC) {
                ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
                // Below KitKat, isLowRamDevice is not consulted, and write-ahead logging is used
                // whenever an activity manager exists. A null manager falls back to TRUNCATE.
                if (activityManager != null && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? !activityManager.isLowRamDevice() : true)) {
                    journalMode = RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING;
                } else {
                    journalMode = RoomDatabase.JournalMode.TRUNCATE;
                }
            }
            // Arguments in order: no callbacks, main-thread queries not allowed, the chosen
            // journal mode, and the IO executor for both queries and transactions. Then: no
            // multi-instance invalidation, migrations required, no destructive migration on
            // downgrade, and no migration exemptions, asset file or database file to copy from.
            DatabaseConfiguration configuration = new DatabaseConfiguration(context, "LocalData", factory, migrationContainer, null, false, journalMode,
                    executor, executor, false, true, false, null, null, null);

            // Load the generated implementation class by name
            String packageName = LocalDatabase.class.getPackage().getName();
            String canonicalName = LocalDatabase.class.getCanonicalName();
            // Example: package "com.tallevan.grammarpractice.data.source.local" and canonical name
            // "com.tallevan.grammarpractice.data.source.local.LocalDatabase" give
            // "LocalDatabase_Impl". Dots left by nested classes become underscores.
            String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName)
                    .replace('.', '_') + "_Impl";
            Object created;
            try {
                // newInstance calls the generated class's no-argument constructor. Each reflective
                // failure is rethrown as a RuntimeException that names LocalDatabase.
                created = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName).newInstance();
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(new StringBuilder("cannot find implementation for ")
                        .append(LocalDatabase.class.getCanonicalName()).append(". ").append(implName)
                        .append(" does not exist").toString());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(new StringBuilder("Cannot access the constructor")
                        .append(LocalDatabase.class.getCanonicalName()).toString());
            } catch (InstantiationException e) {
                throw new RuntimeException(new StringBuilder("Failed to create an instance of ")
                        .append(LocalDatabase.class.getCanonicalName()).toString());
            }
            RoomDatabase database = (RoomDatabase) created;

            // init() stores the helper that LocalDatabase_Impl.createOpenHelper builds before it
            // calls into it.
            // The helper's write-ahead flag follows the journal mode chosen above. The same value
            // is kept on the database.
            database.init(configuration);
            return (LocalDatabase) database;
        }
    }
}
