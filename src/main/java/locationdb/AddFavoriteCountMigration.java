package locationdb;

import t6.a_2;

import x6.c_2;

public final class AddFavoriteCountMigration extends a_2 {
    public AddFavoriteCountMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void a(c_2 db) {
        // SQLite needs a default to add a NOT NULL column, so existing rows get 0.
        db.I("ALTER TABLE location_table ADD COLUMN favoriteCount INTEGER DEFAULT 0 NOT NULL");
    }
}
