package app.language.db;

import al.w_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import s6.n_2;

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
        n_2 roomDatabase = languageDaoImpl.database;
        roomDatabase.c();
        try {
            LanguageInsertAdapter insertAdapter = languageDaoImpl.insertAdapter;
            ArrayList arrayList = this.languages;
            w6.f_2 supportSQLiteStatement = insertAdapter.a();
            try {
                for (Object language : arrayList) {
                    insertAdapter.e(supportSQLiteStatement, language);
                    supportSQLiteStatement.A1();
                }
            } finally {
                insertAdapter.d(supportSQLiteStatement);
            }
            roomDatabase.o();
            return w_2.a;
        } finally {
            roomDatabase.j();
        }
    }
}
