/*
 * Supplies and binds the statement that deletes favorites by placeId. DeleteFavoriteCallable
 * acquires the statement here, binds it, runs it and releases it.
 */
package location.favorite;

import net.zallerel.driver.base.entity.AddressFavorite;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class FavoriteDeleteAdapter extends EntityInsertionAdapter {

    @Override // s6.h_2
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        String placeId = ((AddressFavorite) obj).getPlaceId();
        // A null placeId is bound as NULL. Because = never matches NULL, no row is then deleted.
        if (placeId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, placeId);
        }
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `location_table` WHERE `placeId` = ?";
    }

    public FavoriteDeleteAdapter(RoomDatabase database) {
        super(database);
    }
}
