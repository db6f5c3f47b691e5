/*
 * Contract for storing and reading address favorites. Three operations take a coroutine
 * continuation and return either their result or the coroutine suspension marker. getFavorites
 * returns a plain list with no continuation.
 */
package address.favorite;

import java.util.List;

import address.favorite.continuation.AddOrUpdateAddressContinuation;
import address.favorite.continuation.HandleAddressLimitAndInsertContinuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import net.zallerel.driver.base.entity.AddressFavorite;

public interface AddressFavoriteRepository {

    Object saveFavorite(AddressFavorite favorite, ContinuationImpl continuation);

    Object deleteFavoriteById(String key, AddOrUpdateAddressContinuation addOrUpdateAddressContinuation);

    List getFavorites();

    Object updateFavorite(AddressFavorite favorite, HandleAddressLimitAndInsertContinuation handleAddressLimitAndInsertContinuation);
}
