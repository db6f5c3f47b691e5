/*
 * Maps a Language entity onto one row of the 'language' table. InsertLanguagesCallable acquires
 * this adapter's statement, calls bind for each entity, executes the insert and releases the
 * statement.
 */
package app.language.db;

import net.zallerel.driver.base.entity.Language;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class LanguageInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        // OR ABORT makes a conflicting row fail and throw, which in InsertLanguagesCallable rolls
        // back the whole batch.
        return "INSERT OR ABORT INTO `language` (`keyId`,`lang`,`value`,`screen`,`version`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Any list element that is not a Language throws ClassCastException here.
        Language language = (Language) obj;
        String str = language.getKeyId();
        // Null fields bind SQL NULL explicitly, because SQLite keeps bindings on a reused
        // statement and would otherwise repeat the previous entity's value.
        if (str == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, str);
        }
        String str2 = language.getLang();
        if (str2 == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, str2);
        }
        String str3 = language.getValue();
        if (str3 == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, str3);
        }
        String str4 = language.getScreen();
        if (str4 == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, str4);
        }
        // version has no null branch and is always bound as a long at parameter 5.
        supportSQLiteStatement.bindLong(5, language.getVersion());
    }

    public LanguageInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
