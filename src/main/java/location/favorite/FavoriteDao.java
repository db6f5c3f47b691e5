package location.favorite;

import address.favorite.continuation.AddOrUpdateAddressContinuation;
import address.favorite.continuation.HandleAddressLimitAndInsertContinuation;

import java.util.ArrayList;

import net.zallerel.driver.base.entity.AddressFavorite;

public interface FavoriteDao {

    Object insertFavorite(AddressFavorite address, gl.c_2 continuation);

    Object deleteFavorite(AddressFavorite address, HandleAddressLimitAndInsertContinuation continuation);

    // The 20 most used entries, most used first.
    ArrayList getAllFavorites();

    /**
     * Resolves to the single favorite whose latLng matches exactly, or to null when no row
     * matches.
     */
    Object findFavoriteByLatLng(String latLng, AddOrUpdateAddressContinuation continuation);
}
