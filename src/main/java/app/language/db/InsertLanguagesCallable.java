/*
 * Inserts a list of Language rows in one Room transaction and returns Unit once every row is
 * written. It takes the database and insert adapter from the LanguageDaoImpl it was built with,
 * acquires one prepared statement, and binds and executes it once per element.
 * LanguageReplaceTransaction runs it through CoroutinesRoom.execute after the old rows are
 * deleted.
 */
package app.language.db;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class InsertLanguagesCallable implements Callable {
    public final LanguageDaoImpl dao;
    public final ArrayList languages;

    public InsertLanguagesCallable(LanguageDaoImpl languageDaoImpl, ArrayList arrayList) {
        this.dao = languageDaoImpl;
        this.languages = arrayList;
    }

    @Override
    public final Object call() throws Exception {
        LanguageDaoImpl languageDaoImpl = this.dao;
        RoomDatabase roomDatabase = languageDaoImpl.database;
        roomDatabase.beginTransaction();
        try {
            LanguageInsertAdapter insertAdapter = languageDaoImpl.insertAdapter;
            ArrayList arrayList = this.languages;
            SupportSQLiteStatement supportSQLiteStatement = insertAdapter.acquire();
            try {
                for (Object language : arrayList) {
                    insertAdapter.bind(supportSQLiteStatement, language);
                    supportSQLiteStatement.executeInsert();
                }
            } finally {
                // The statement goes back to the adapter even when an insert throws, so a later
                // acquire can reuse it.
                insertAdapter.release(supportSQLiteStatement);
            }
            // This is reached only if every insert succeeded. Without the mark, endTransaction
            // rolls back, so one failing element leaves none of the list inserted.
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
