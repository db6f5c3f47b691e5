/*
 * Body of the withTransaction block started by LanguageDaoImpl.replaceLanguages. It deletes every
 * row for the given lang code on the DAO's shared delete statement, then passes
 * InsertLanguagesCallable to CoroutinesRoom.execute. The delete runs synchronously, and the
 * continuation given to invoke may suspend during the insert step.
 */
package app.language.db;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class LanguageReplaceTransaction implements Function1 {
    public final LanguageDaoImpl dao;
    public final ArrayList languages;
    public final String language;

    public LanguageReplaceTransaction(LanguageDaoImpl languageDaoImpl, ArrayList arrayList, String str) {
        this.dao = languageDaoImpl;
        this.languages = arrayList;
        this.language = str;
    }

    @Override
    public final Object invoke(Object obj) {
        // The only argument is the continuation that Room supplies for the transaction block.
        Continuation continuation = (Continuation) obj;
        LanguageDaoImpl languageDaoImpl = this.dao;
        RoomDatabase roomDatabase = languageDaoImpl.database;
        roomDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement sharedSQLiteStatement = languageDaoImpl.deleteStatement;
        SupportSQLiteStatement supportSQLiteStatement = sharedSQLiteStatement.acquire();
        String str = this.language;
        // A null code binds SQL NULL, which matches no row, so the delete removes nothing.
        if (str == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, str);
        }
        try {
            // This transaction is nested inside the outer withTransaction, so the delete commits
            // only when the outer transaction does.
            roomDatabase.beginTransaction();
            try {
                supportSQLiteStatement.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            // The statement is returned to the shared delete statement whether or not the delete
            // throws.
            sharedSQLiteStatement.release(supportSQLiteStatement);
        }
        ArrayList arrayList = this.languages;
        Object result = CoroutinesRoom.execute(languageDaoImpl.database, true, new InsertLanguagesCallable(languageDaoImpl, arrayList), continuation);
        // COROUTINE_SUSPENDED is passed up unchanged so the caller suspends. Any other result
        // means the inserts finished, and Unit is returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
