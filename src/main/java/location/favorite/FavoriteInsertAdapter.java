package location.favorite;

import net.zallerel.driver.base.entity.AddressFavorite;

import s6.h_2;
import s6.n_2;

public final class FavoriteInsertAdapter extends h_2 {

    /**
     * Binds the five placeholders in the column order of the statement below, so indexes 1 to 5
     * must stay in step with it.
     */
    @Override // s6.h_2
    public final void e(w6.f_2 statement, Object obj) {
        AddressFavorite addressFavorite = (AddressFavorite) obj;
        String placeId = addressFavorite.placeId;
        if (placeId == null) {
            statement.V0(1);
        } else {
            statement.J(1, placeId);
        }
        String latLng = addressFavorite.latLng;
        if (latLng == null) {
            statement.V0(2);
        } else {
            statement.J(2, latLng);
        }
        String address = addressFavorite.address;
        if (address == null) {
            statement.V0(3);
        } else {
            statement.J(3, address);
        }
        statement.X(addressFavorite.timeAdd, 4);
        statement.X(addressFavorite.usageCount, 5);
    }

    @Override
    public final String c() {
        // OR REPLACE: a row that conflicts on a key is replaced instead of failing the insert.
        return "INSERT OR REPLACE INTO `location_table` (`placeId`,`latLng`,`address`,`timeAdd`,`usageCount`) VALUES (?,?,?,?,?)";
    }

    public FavoriteInsertAdapter(n_2 database) {
        super(database);
    }
}
