/*
 * Declares the contract for saved address favorites. Insert, delete and lookup by coordinates
 * suspend through a continuation, while listing favorites is a plain blocking call.
 */
package location.favorite;

import java.util.ArrayList;

import net.zallerel.driver.base.entity.AddressFavorite;
import kotlin.coroutines.Continuation;

public interface FavoriteDao {

    Object insertFavorite(AddressFavorite address, Continuation continuation);

    Object deleteFavorite(AddressFavorite address, Continuation continuation);

    // The 20 most used entries, most used first.
    ArrayList getAllFavorites();

    /**
     * Matches latLng exactly and yields a single favorite, or null when no row matches.
     */
    Object findFavoriteByLatLng(String latLng, Continuation continuation);
}
