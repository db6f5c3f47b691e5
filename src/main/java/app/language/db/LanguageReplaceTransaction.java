package app.language.db;

import al.w_2;

import java.util.ArrayList;

import k3.v_2;

import nl.l_2;

import s6.n_2;
import s6.t_2;

public final class LanguageReplaceTransaction implements l_2 {
    public final LanguageDaoImpl dao;
    public final ArrayList languages;
    public final String language;

    public LanguageReplaceTransaction(LanguageDaoImpl languageDaoImpl, ArrayList arrayList, String str) {
        this.dao = languageDaoImpl;
        this.languages = arrayList;
        this.language = str;
    }

    @Override
    public final Object u(Object obj) {
        el.d_2 continuation = (el.d_2) obj;
        LanguageDaoImpl languageDaoImpl = this.dao;
        n_2 roomDatabase = languageDaoImpl.database;
        roomDatabase.b();
        t_2 sharedSQLiteStatement = languageDaoImpl.deleteStatement;
        w6.f_2 supportSQLiteStatement = sharedSQLiteStatement.a();
        String str = this.language;
        // A null language binds SQL NULL. "lang = NULL" matches no row, so nothing is deleted.
        if (str == null) {
            supportSQLiteStatement.V0(1);
        } else {
            supportSQLiteStatement.J(1, str);
        }
        try {
            roomDatabase.c();
            try {
                supportSQLiteStatement.O();
                roomDatabase.o();
            } finally {
                roomDatabase.j();
            }
        } finally {
            // The shared statement is handed back even if the delete or commit throws.
            sharedSQLiteStatement.d(supportSQLiteStatement);
        }
        ArrayList arrayList = this.languages;
        Object result = v_2.a(languageDaoImpl.database, new InsertLanguagesCallable(languageDaoImpl, arrayList), continuation);
        // A suspension marker from the insert is returned as is so the caller suspends. Any other
        // result becomes w_2.a.
        return result == fl.a_2.COROUTINE_SUSPENDED ? result : w_2.a;
    }
}
