/*
 * Reusable shared statement that deletes every language row for one lang code, which is bound at
 * parameter 1 by LanguageReplaceTransaction.
 */
package app.language.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class LanguageDeleteStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM 'language' WHERE lang = ?";
    }

    public LanguageDeleteStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
