package location.favorite;

import net.zallerel.driver.base.entity.AddressFavorite;

import s6.h_2;
import s6.n_2;

public final class FavoriteDeleteAdapter extends h_2 {

    /**
     * Binds only placeId, so a delete matches by placeId alone; every other field of the favorite
     * is ignored.
     */
    @Override // s6.h_2
    public final void e(w6.f_2 statement, Object obj) {
        String placeId = ((AddressFavorite) obj).placeId;
        if (placeId == null) {
            statement.V0(1);
        } else {
            statement.J(1, placeId);
        }
    }

    @Override
    public final String c() {
        return "DELETE FROM `location_table` WHERE `placeId` = ?";
    }

    public FavoriteDeleteAdapter(n_2 database) {
        super(database);
    }
}
