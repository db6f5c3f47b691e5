/*
 * A Room migration that adds usageCount to location_table. Existing rows get 0, a default that
 * SQLite requires when ALTER TABLE adds a NOT NULL column.
 */
package locationdb;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AddFavoriteCountMigration extends Migration {
    public AddFavoriteCountMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE location_table ADD COLUMN usageCount INTEGER DEFAULT 0 NOT NULL");
    }
}
