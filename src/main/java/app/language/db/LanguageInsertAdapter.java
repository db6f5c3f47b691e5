package app.language.db;

import net.zallerel.driver.base.entity.Language;

import s6.n_2;

public final class LanguageInsertAdapter extends s6.h_2 {
    @Override
    public final String c() {
        // With OR ABORT, a row that breaks a table constraint fails the statement instead of being
        // replaced or skipped.
        return "INSERT OR ABORT INTO `language` (`keyId`,`lang`,`value`,`screen`,`version`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void e(w6.f_2 supportSQLiteStatement, Object obj) {
        // Bind indexes 1 to 5 must follow the column order in the INSERT. A null string binds SQL
        // NULL.
        Language language = (Language) obj;
        String str = language.keyId;
        if (str == null) {
            supportSQLiteStatement.V0(1);
        } else {
            supportSQLiteStatement.J(1, str);
        }
        String str2 = language.lang;
        if (str2 == null) {
            supportSQLiteStatement.V0(2);
        } else {
            supportSQLiteStatement.J(2, str2);
        }
        String str3 = language.value;
        if (str3 == null) {
            supportSQLiteStatement.V0(3);
        } else {
            supportSQLiteStatement.J(3, str3);
        }
        String str4 = language.screen;
        if (str4 == null) {
            supportSQLiteStatement.V0(4);
        } else {
            supportSQLiteStatement.J(4, str4);
        }
        // Unlike the string binds, X takes the value first and the index second.
        supportSQLiteStatement.X(language.version, 5);
    }

    public LanguageInsertAdapter(n_2 roomDatabase) {
        super(roomDatabase);
    }
}
