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

import s6.f_2;
import s6.k_2;
import s6.n_2;
import s6.q_2;

public final class AppDatabase_Impl extends AppDatabase {
    public volatile LanguageDaoImpl languageDao;
    public volatile FavoriteDao_Impl addressFavoriteDao;

    @Override
    public final w6.c_2 e(f_2 config) {
        q_2 openHelper = new q_2(config, new q_2.a_2(2) {
            @Override
            public final void a(x6.c_2 supportSQLiteDatabase) {
                // The composite key allows one row per (keyId, lang) pair, so the same key can
                // hold one value per language.
                supportSQLiteDatabase.I("CREATE TABLE IF NOT EXISTS `language` (`keyId` TEXT NOT NULL, `lang` TEXT NOT NULL, `value` TEXT NOT NULL, `screen` TEXT NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`keyId`, `lang`))");
                // placeId alone is the key, so a second row with the same placeId conflicts with
                // the first.
                supportSQLiteDatabase.I("CREATE TABLE IF NOT EXISTS `location_table` (`placeId` TEXT NOT NULL, `latLng` TEXT NOT NULL, `address` TEXT NOT NULL, `timeAdd` INTEGER NOT NULL, `usageCount` INTEGER NOT NULL, PRIMARY KEY(`placeId`))");
                supportSQLiteDatabase.I("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash string must equal the first hash passed to q_2 below; change both
                // together whenever a table definition changes.
                supportSQLiteDatabase.I("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bf33398191694de50031e2f4dc2158b2')");
            }

            @Override
            public final void b(x6.c_2 supportSQLiteDatabase) {
                // Both tables are dropped with all their rows; nothing is carried over.
                supportSQLiteDatabase.I("DROP TABLE IF EXISTS `language`");
                supportSQLiteDatabase.I("DROP TABLE IF EXISTS `location_table`");
                // g may be null; then no callback is visited.
                ArrayList arrayList = AppDatabase_Impl.this.g;
                if (arrayList != null) {
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        ((n_2.b_2) it.next()).getClass();
                    }
                }
            }

            @Override
            public final void c(x6.c_2 supportSQLiteDatabase) {
                ArrayList arrayList = AppDatabase_Impl.this.g;
                if (arrayList != null) {
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        ((n_2.b_2) it.next()).getClass();
                    }
                }
            }

            @Override
            public final void d(x6.c_2 supportSQLiteDatabase) {
                // The database is stored in a before k(...) and the callbacks run, so both see the
                // same open database.
                AppDatabase_Impl.this.a = supportSQLiteDatabase;
                AppDatabase_Impl.this.k(supportSQLiteDatabase);
                ArrayList arrayList = AppDatabase_Impl.this.g;
                if (arrayList != null) {
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        ((n_2.b_2) it.next()).a(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public final void e(x6.c_2 supportSQLiteDatabase) {
                u6.b_2.a(supportSQLiteDatabase);
            }

            @Override
            public final q_2.b_2 f(x6.c_2 supportSQLiteDatabase) {
                // This expected schema must mirror the CREATE statement for `language`. Key
                // positions 1 and 2 give the primary-key order (keyId, then lang), and 0 marks a
                // non-key column.
                HashMap hashMap = new HashMap(5);
                hashMap.put("keyId", new u6.c_2.a_2("keyId", "TEXT", true, 1, null, 1));
                hashMap.put("lang", new u6.c_2.a_2("lang", "TEXT", true, 2, null, 1));
                hashMap.put("value", new u6.c_2.a_2("value", "TEXT", true, 0, null, 1));
                hashMap.put("screen", new u6.c_2.a_2("screen", "TEXT", true, 0, null, 1));
                hashMap.put("version", new u6.c_2.a_2("version", "INTEGER", true, 0, null, 1));
                u6.c_2 tableInfo = new u6.c_2("language", hashMap, new HashSet(0), new HashSet(0));
                u6.c_2 read = u6.c_2.a(supportSQLiteDatabase, "language");
                // The first mismatch returns at once with both schemas in the message, so
                // location_table is not checked in that case.
                if (!tableInfo.equals(read)) {
                    return new q_2.b_2("language(net.zallerel.driver.base.entity.Language).\n Expected:\n" + tableInfo + "\n Found:\n" + read, false);
                }
                // This must mirror the CREATE statement for `location_table`; placeId is the only
                // key column.
                HashMap hashMap2 = new HashMap(5);
                hashMap2.put("placeId", new u6.c_2.a_2("placeId", "TEXT", true, 1, null, 1));
                hashMap2.put("latLng", new u6.c_2.a_2("latLng", "TEXT", true, 0, null, 1));
                hashMap2.put("address", new u6.c_2.a_2("address", "TEXT", true, 0, null, 1));
                hashMap2.put("timeAdd", new u6.c_2.a_2("timeAdd", "INTEGER", true, 0, null, 1));
                hashMap2.put("usageCount", new u6.c_2.a_2("usageCount", "INTEGER", true, 0, null, 1));
                u6.c_2 tableInfo2 = new u6.c_2("location_table", hashMap2, new HashSet(0), new HashSet(0));
                u6.c_2 read2 = u6.c_2.a(supportSQLiteDatabase, "location_table");
                if (!tableInfo2.equals(read2)) {
                    return new q_2.b_2("location_table(net.zallerel.driver.base.entity.AddressFavorite).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2, false);
                }
                // Success carries a null message only when both tables match.
                return new q_2.b_2(null, true);
            }
        }, "bf33398191694de50031e2f4dc2158b2", "f4cff74e04f18146f414a07d7b40dccb");
        Context context = config.a;
        ol.k_2.g("context", context);
        return config.c.a(new w6.c_2.b_2(context, config.b, openHelper, false, false));
    }

    @Override
    public final k_2 d() {
        // Both table names are listed here. A new table must be added here as well as to the
        // create and validate steps above.
        return new k_2(this, new HashMap(0), new HashMap(0), "language", "location_table");
    }

    @Override
    public final List f(LinkedHashMap linkedHashMap) {
        return new ArrayList();
    }

    @Override
    public final Set<Class<Object>> h() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> i() {
        // Each DAO type maps to an empty list.
        HashMap hashMap = new HashMap();
        hashMap.put(LanguageDao.class, Collections.emptyList());
        hashMap.put(FavoriteDao.class, Collections.emptyList());
        return hashMap;
    }

    /**
     * Lazy creation with double checking. The volatile field lets the fast path skip the lock, and
     * the lock on this ensures at most one instance per database.
     */
    @Override
    public final FavoriteDao getPrimaryDao() {
        FavoriteDao_Impl favoriteDao_Impl;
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

    /**
     * Same lazy pattern as getPrimaryDao, sharing the lock on this.
     */
    @Override
    public final LanguageDao getSecondaryDao() {
        LanguageDaoImpl languageDaoImpl;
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
