package app.language.db;

import android.database.Cursor;

import com.google.android.play.core.assetpacks.o0_2;

import java.util.ArrayList;
import java.util.concurrent.RejectedExecutionException;

import localization.StoreLanguagesContinuation;

import lo.m0_2;

import net.zallerel.driver.base.db.AppDatabase_Impl;
import net.zallerel.driver.base.entity.Language;

import ol.k_2;

import s6.n_2;
import s6.o_2;
import s6.p_2;
import s6.r_2;
import s6.u_2;
import s6.v_2;

/**
 * All statements share this database.
 */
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
    public final m0_2 observeLanguages(String str) {
        r_2 query = r_2.c(1, "SELECT * FROM 'language' WHERE lang = ?");
        // A null lang binds SQL NULL, so the query matches no row.
        if (str == null) {
            query.V0(1);
        } else {
            query.J(1, str);
        }
        // The query is tied to the language table. The bound statement lives as long as the
        // callable does.
        String[] tableNames = {"language"};
        QueryLanguagesCallable callable = new QueryLanguagesCallable(this, query);
        s6.b_2 flowQuery = new s6.b_2(this.database, tableNames, callable, null);
        return new m0_2<>(flowQuery);
    }

    @Override
    public final Object replaceLanguages(ArrayList arrayList, String str, StoreLanguagesContinuation storeLanguagesContinuation) {
        LanguageReplaceTransaction transaction = new LanguageReplaceTransaction(this, arrayList, str);
        AppDatabase_Impl appDatabase = this.database;
        p_2 transactionBlock = new p_2(appDatabase, transaction, null);
        el.f_2 context = storeLanguagesContinuation.o_3;
        k_2.d(context);
        u_2 transactionElement = context.o(u_2.p);
        el.e_2 transactionDispatcher;
        if (transactionElement != null) {
            transactionDispatcher = transactionElement.n;
        } else {
            transactionDispatcher = null;
        }
        Object result;
        if (transactionDispatcher != null) {
            result = io.f_2.e(transactionDispatcher, transactionBlock, storeLanguagesContinuation);
        } else {
            k_2.d(context);
            // No transaction running yet: run the block on the database's transaction executor
            io.k_2 cancellableContinuation = new io.k_2<>(1, o0_2.g(storeLanguagesContinuation));
            cancellableContinuation.r();
            try {
                v_2 transactionExecutor = appDatabase.c;
                if (transactionExecutor == null) {
                    // Reaching this line always ends in an exception, either from m or from throw
                    // null.
                    k_2.m("internalTransactionExecutor");
                    throw null;
                }
                transactionExecutor.execute(new o_2(context, cancellableContinuation, appDatabase, transactionBlock));
            } catch (RejectedExecutionException e) {
                // A refused task resumes the caller with IllegalStateException wrapping the
                // rejection, instead of leaving it suspended.
                cancellableContinuation.C(new IllegalStateException("Unable to acquire a thread to perform the database transaction.", e));
            }
            result = cancellableContinuation.q();
        }
        return result;
    }

    @Override
    public final ArrayList getLanguages(String str) {
        r_2 query = r_2.c(1, "SELECT * FROM 'language' WHERE lang = ?");
        query.J(1, str);
        n_2 roomDatabase = this.database;
        roomDatabase.b();
        Cursor cursor = roomDatabase.m(query, null);
        try {
            int keyIdIndex = u6.a_2.a(cursor, "keyId");
            int langIndex = u6.a_2.a(cursor, "lang");
            int valueIndex = u6.a_2.a(cursor, "value");
            int screenIndex = u6.a_2.a(cursor, "screen");
            int versionIndex = u6.a_2.a(cursor, "version");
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
            cursor.close();
            query.d();
        }
    }
}
