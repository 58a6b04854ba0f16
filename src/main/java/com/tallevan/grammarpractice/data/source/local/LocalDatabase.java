package com.tallevan.grammarpractice.data.source.local;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.tallevan.grammarpractice.feature.App;

import app.data.local.HighScoreDao;
import app.data.local.LocalDatabaseCallback;
import app.data.local.NextSentencesDao;
import app.data.local.SentenceDao;
import app.data.local.SentenceMarker;

import f.u.f_2;
import f.u.g_2;
import f.u.h_2;
import f.w.a.f.d;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Abstract database; build() loads its concrete subclass LocalDatabase_Impl by name, so that class
 * must stay in this package under that name.
 */
public abstract class LocalDatabase extends h_2 {
    public abstract HighScoreDao getSentenceDao();

    public abstract NextSentencesDao getQuestionDao();

    public abstract SentenceDao getHistoryDao();

    public abstract SentenceMarker getSettingsDao();

    public static volatile LocalDatabase instance;

    public static final LocalDatabase.Companion companion = new LocalDatabase.Companion();

    public static final class Companion {
        public Companion() {
        }

        /**
         * The volatile field lets the unlocked fast path skip the lock once set. The second check
         * inside the lock stops two racing threads from each building a database.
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

        /**
         * Reads App.getContext(), so Application.onCreate must have run first. Opens the database
         * file named "LocalData".
         */
        public final LocalDatabase build() {
            Context context = App.getContext();
            if ("LocalData".trim().length() == 0) {
                throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
            }
            h_2.b journalMode = h_2.b.AUTOMATIC;
            h_2.c migrationContainer = new h_2.c();
            if (context == null) {
                throw new IllegalArgumentException("Cannot provide null context for the database.");
            }
            Executor executor = f.c.a.a.a.d;
            d factory = new d();
            // Automatic journal mode: write-ahead logging unless the device is low on RAM
            if (journalMode == h_2.b.AUTOMATIC) {
                ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
                // Below API 19 the low-RAM check is unavailable, so those devices always get
                // write-ahead logging. A null ActivityManager falls back to TRUNCATE.
                if (activityManager != null && (Build.VERSION.SDK_INT >= 19 ? !activityManager.isLowRamDevice() : true)) {
                    journalMode = h_2.b.WRITE_AHEAD_LOGGING;
                } else {
                    journalMode = h_2.b.TRUNCATE;
                }
            }
            f.u.a configuration = new f.u.a(context, "LocalData", factory, migrationContainer, null, false, journalMode,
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
            // Each reflection failure is rethrown unchecked with the class name, so build() never
            // returns null.
            try {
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
            h_2 database = (h_2) created;

            // Holds only while the loaded class is LocalDatabase_Impl; any other class throws
            // ClassCastException here.
            LocalDatabase_Impl impl = (LocalDatabase_Impl) database;
            LocalDatabaseCallback callback = new LocalDatabaseCallback(impl, 1);
            f.u.i_2 openHelperCallback = new f.u.i_2(configuration, callback, "80551e084f86e079a03e7aef01c73c42",
                    "f0444fb7ee5d48d6a901b2d8877c84a2");
            Context configurationContext = configuration.b;
            String configurationName = configuration.c;
            if (configurationContext == null) {
                throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
            }
            f.w.a.c.b helperConfiguration = new f.w.a.c.b(configurationContext, configurationName, openHelperCallback);
            // The helper must be stored in database.c before the next lines call into it.
            f.w.a.c openHelper = configuration.a.a(helperConfiguration);
            database.c = openHelper;
            if (openHelper instanceof f.u.k_2) {
                ((f.u.k_2) openHelper).f_4 = configuration;
            }
            // The helper's write-ahead flag follows the journal mode chosen above. The same value
            // is kept on the database.
            boolean writeAheadLogging = configuration.g == h_2.b.WRITE_AHEAD_LOGGING;
            database.c.a(writeAheadLogging);
            database.g_3 = configuration.e;
            database.b_3 = configuration.h;
            new ArrayDeque<>();
            database.e = configuration.f;
            database.f_4 = writeAheadLogging;
            if (configuration.j) {
                f_2 tracker = database.d;
                Executor trackerExecutor = tracker.d.b_3;
                new g_2(configuration.b, configuration.c, tracker, trackerExecutor);
            }
            return (LocalDatabase) database;
        }
    }
}
