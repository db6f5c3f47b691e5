/*
 * Shared SQL statement that sets value and version on the language row matched by keyId and lang.
 * Parameters 1 to 4 are value, version, keyId and lang, in that order.
 */
package app.language.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class LanguageUpdateStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE 'language' SET value = ?, version = ?  WHERE keyId = ? AND lang = ?";
    }

    public LanguageUpdateStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
