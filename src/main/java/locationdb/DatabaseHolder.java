/*
 * Each holder instance creates its own migration for schema versions 1 to 2.
 */
package locationdb;

public final class DatabaseHolder {
    public final AddFavoriteCountMigration migration = new AddFavoriteCountMigration(1, 2);
}
