/*
 * Room data access for the 'language' table. It reads the rows for one lang code either once on
 * the calling thread or as a Flow, and it replaces all rows for a code inside withTransaction. The
 * database, insert adapter and delete statement are created once in the constructor. The helper
 * classes InsertLanguagesCallable, QueryLanguagesCallable and LanguageReplaceTransaction read
 * these fields directly from this object.
 */
package app.language.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabaseKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;

import net.zallerel.driver.base.db.AppDatabase_Impl;
import net.zallerel.driver.base.entity.Language;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

public final class LanguageDaoImpl implements LanguageDao {
    public final AppDatabase_Impl database;
    public final LanguageDeleteStatement deleteStatement;
    public final LanguageInsertAdapter insertAdapter;

    public LanguageDaoImpl(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
        this.insertAdapter = new LanguageInsertAdapter(appDatabase_Impl);
        new LanguageUpdateStatement(appDatabase_Impl);
        this.deleteStatement = new LanguageDeleteStatement(appDatabase_Impl);
    }

    @Override
    public final Flow observeLanguages(String str) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM 'language' WHERE lang = ?", 1);
        // A null code binds SQL NULL, and lang = NULL is never true in SQL, so the stream then
        // emits only empty lists.
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        // These are the tables the Flow watches: any write to 'language' makes it run the query
        // again.
        String[] tableNames = {"language"};
        // The callable keeps the query for every re-run and releases it when it is finalized, so
        // it is not released here.
        QueryLanguagesCallable callable = new QueryLanguagesCallable(this, query);
        return CoroutinesRoom.createFlow(this.database, false, tableNames, callable);
    }

    @Override
    public final Object replaceLanguages(ArrayList arrayList, String str, Continuation continuation) {
        // Deletes the old rows for the code and then inserts the new list, all inside the one
        // outer transaction that withTransaction opens.
        LanguageReplaceTransaction transaction = new LanguageReplaceTransaction(this, arrayList, str);
        return RoomDatabaseKt.withTransaction(this.database, transaction, continuation);
    }

    @Override
    public final ArrayList getLanguages(String str) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM 'language' WHERE lang = ?", 1);
        query.bindString(1, str);
        RoomDatabase roomDatabase = this.database;
        // This is a blocking read, and Room throws IllegalStateException here if the thread is
        // misusing a suspending transaction's context.
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = roomDatabase.query(query, null);
        try {
            // Column positions are looked up by name once, before the loop, and a missing column
            // throws instead of giving a bad index.
            int keyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "keyId");
            int langIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lang");
            int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
            int screenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "screen");
            int versionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "version");
            // The list is sized from the row count, so a code with no rows returns an empty list,
            // not null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String screen = null;
                String keyId = cursor.isNull(keyIdIndex) ? null : cursor.getString(keyIdIndex);
                String lang = cursor.isNull(langIndex) ? null : cursor.getString(langIndex);
                String value = cursor.isNull(valueIndex) ? null : cursor.getString(valueIndex);
                if (!cursor.isNull(screenIndex)) {
                    screen = cursor.getString(screenIndex);
                }
                arrayList.add(new Language(cursor.getInt(versionIndex), keyId, lang, value, screen));
            }
            return arrayList;
        } finally {
            // Runs on both return and exception. The pooled query must not be touched after
            // release because Room may hand it to another caller.
            cursor.close();
            query.release();
        }
    }
}
