/*
 * Writes one favorite as a row of location_table; InsertFavoriteCallable reaches it through
 * insert. bind fills the five placeholders in the column order of the statement. OR REPLACE makes
 * a row that conflicts on a key overwrite the old one instead of failing.
 */
package location.favorite;

import net.zallerel.driver.base.entity.AddressFavorite;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class FavoriteInsertAdapter extends EntityInsertionAdapter {

    @Override // s6.h_2
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Positions are 1-based and follow the column list in createQuery: placeId is 1, latLng 2,
        // address 3, timeAdd 4 and usageCount 5. Reordering either side breaks the mapping.
        AddressFavorite addressFavorite = (AddressFavorite) obj;
        String placeId = addressFavorite.getPlaceId();
        // Each of the three text fields may be null and is then bound as SQL NULL.
        if (placeId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, placeId);
        }
        String latLng = addressFavorite.getLatLng();
        if (latLng == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, latLng);
        }
        String address = addressFavorite.getAddress();
        if (address == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, address);
        }
        statement.bindLong(4, addressFavorite.getTimeAdd());
        // usageCount is an int widened to long for binding.
        statement.bindLong(5, addressFavorite.getUsageCount());
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `location_table` (`placeId`,`latLng`,`address`,`timeAdd`,`usageCount`) VALUES (?,?,?,?,?)";
    }

    public FavoriteInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
