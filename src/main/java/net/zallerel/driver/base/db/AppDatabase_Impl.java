/*
 * Room database implementation with two tables, language and location_table, that can check the
 * on-disk schema against expected column definitions and hands out DAO instances created on first
 * use. createOpenHelper builds a RoomOpenHelper delegate whose callbacks create, drop and validate
 * the tables and pass lifecycle events on to any registered RoomDatabase callbacks. onOpen stores
 * the opened database and starts invalidation tracking for the two tables named in
 * createInvalidationTracker. Both DAO getters lock on the same instance monitor, and
 * clearAllTables empties both tables inside one transaction.
 */
package net.zallerel.driver.base.db;

import android.content.Context;

import location.favorite.FavoriteDao;
import location.favorite.FavoriteDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.language.db.LanguageDao;
import app.language.db.LanguageDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import kotlin.jvm.internal.Intrinsics;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so that the unlocked first read in getSecondaryDao sees an instance that another
     * thread fully built under the lock.
     */
    public volatile LanguageDaoImpl languageDao;
    /**
     * Backing field for getPrimaryDao, volatile for the same double-checked creation.
     */
    public volatile FavoriteDao_Impl addressFavoriteDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The delegate carries schema version 2, which Room compares with the stored version to
        // choose between creating, migrating or dropping.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The primary key is the pair (keyId, lang), so one keyId can hold one row per
                // language, and a repeated pair conflicts.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `language` (`keyId` TEXT NOT NULL, `lang` TEXT NOT NULL, `value` TEXT NOT NULL, `screen` TEXT NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`keyId`, `lang`))");
                // placeId alone is the key, so a second row with the same placeId conflicts.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `location_table` (`placeId` TEXT NOT NULL, `latLng` TEXT NOT NULL, `address` TEXT NOT NULL, `timeAdd` INTEGER NOT NULL, `usageCount` INTEGER NOT NULL, PRIMARY KEY(`placeId`))");
                // The master table keeps one row under the fixed id 42, and INSERT OR REPLACE
                // overwrites it rather than adding rows; on open, RoomOpenHelper compares the
                // stored hash with the identity hash passed to its constructor.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bf33398191694de50031e2f4dc2158b2')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Only the two entity tables are dropped; afterwards each registered callback is
                // told of the destructive migration.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `language`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `location_table`");
                // mCallbacks is null when no callback was registered, which is why each loop here
                // is guarded.
                List arrayList = AppDatabase_Impl.this.mCallbacks;
                if (arrayList != null) {
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                List arrayList = AppDatabase_Impl.this.mCallbacks;
                if (arrayList != null) {
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The database is stored before the tracker is initialised with it, and callbacks
                // run only after both steps.
                AppDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                AppDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                List arrayList = AppDatabase_Impl.this.mCallbacks;
                if (arrayList != null) {
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Runs before any migration step.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Each Column holds name, type, not-null flag, primary-key position, default value
                // (none here) and a created-from flag; position 1 and 2 mark keyId and lang as the
                // composite key, and 0 marks non-key columns.
                HashMap hashMap = new HashMap(5);
                hashMap.put("keyId", new TableInfo.Column("keyId", "TEXT", true, 1, null, 1));
                hashMap.put("lang", new TableInfo.Column("lang", "TEXT", true, 2, null, 1));
                hashMap.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
                hashMap.put("screen", new TableInfo.Column("screen", "TEXT", true, 0, null, 1));
                hashMap.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
                TableInfo tableInfo = new TableInfo("language", hashMap, new HashSet(0), new HashSet(0));
                // The empty HashSets above are the expected foreign keys and indices, so any extra
                // index or foreign key on the real table also fails the equals check.
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "language");
                if (!tableInfo.equals(read)) {
                    // Returns on the first mismatch, so location_table is not checked once
                    // language fails; the message shows the expected and found table descriptions.
                    return new RoomOpenHelper.ValidationResult(false, "language(net.zallerel.driver.base.entity.Language).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                HashMap hashMap2 = new HashMap(5);
                hashMap2.put("placeId", new TableInfo.Column("placeId", "TEXT", true, 1, null, 1));
                hashMap2.put("latLng", new TableInfo.Column("latLng", "TEXT", true, 0, null, 1));
                hashMap2.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
                hashMap2.put("timeAdd", new TableInfo.Column("timeAdd", "INTEGER", true, 0, null, 1));
                hashMap2.put("usageCount", new TableInfo.Column("usageCount", "INTEGER", true, 0, null, 1));
                TableInfo tableInfo2 = new TableInfo("location_table", hashMap2, new HashSet(0), new HashSet(0));
                TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "location_table");
                if (!tableInfo2.equals(read2)) {
                    return new RoomOpenHelper.ValidationResult(false, "location_table(net.zallerel.driver.base.entity.AddressFavorite).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
                }
                // Reached only when both tables match exactly.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "bf33398191694de50031e2f4dc2158b2", "f4cff74e04f18146f414a07d7b40dccb");
        Context context = config.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // The RoomOpenHelper is wrapped in a configuration with the context and database name, and
        // the factory from config builds the real SupportSQLiteOpenHelper from it.
        return config.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, config.name, openHelper, false, false));
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no shadow tables or views; only writes to the two
        // listed tables are tracked.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "language", "location_table");
    }

    @Override
    public final void clearAllTables() {
        // Refuses to run on the main thread, because the deletes and VACUUM below block.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // Both deletes commit together; if either throws, setTransactionSuccessful is skipped
            // and endTransaction rolls back.
            beginTransaction();
            db.execSQL("DELETE FROM `language`");
            db.execSQL("DELETE FROM `location_table`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // These steps sit in finally, so they run even after a failed delete: a full WAL
            // checkpoint, then VACUUM only when no outer transaction is still open, since VACUUM
            // cannot run inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        // No auto migrations are declared, so this list and the spec set below are empty.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Both DAOs are mapped to empty lists because neither needs a type converter.
        HashMap hashMap = new HashMap();
        hashMap.put(LanguageDao.class, Collections.emptyList());
        hashMap.put(FavoriteDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final FavoriteDao getPrimaryDao() {
        FavoriteDao_Impl favoriteDao_Impl;
        // Fast path without locking; inside the lock the field is checked again because another
        // thread may have created the DAO after the first read.
        if (this.addressFavoriteDao != null) {
            return this.addressFavoriteDao;
        }
        synchronized (this) {
            if (this.addressFavoriteDao == null) {
                this.addressFavoriteDao = new FavoriteDao_Impl(this);
            }
            favoriteDao_Impl = this.addressFavoriteDao;
        }
        return favoriteDao_Impl;
    }

    @Override
    public final LanguageDao getSecondaryDao() {
        LanguageDaoImpl languageDaoImpl;
        // Same double-checked creation as getPrimaryDao, on the same monitor.
        if (this.languageDao != null) {
            return this.languageDao;
        }
        synchronized (this) {
            if (this.languageDao == null) {
                this.languageDao = new LanguageDaoImpl(this);
            }
            languageDaoImpl = this.languageDao;
        }
        return languageDaoImpl;
    }
}
