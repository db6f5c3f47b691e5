/*
 * Implements the favorites repository over a FavoriteDao fixed at construction. Each
 * continuation-taking method hands its continuation to exactly one DAO call, so the DAO decides
 * whether to suspend. getFavorites loads the DAO's full list and sorts it in memory with the
 * chained comparator.
 */
package address.favorite;

import java.util.List;

import address.favorite.continuation.AddOrUpdateAddressContinuation;
import address.favorite.continuation.HandleAddressLimitAndInsertContinuation;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Intrinsics;

import location.favorite.FavoriteDao;

import net.zallerel.driver.base.entity.AddressFavorite;

import support.util.CollectionUtils;

public final class AddressFavoriteRepositoryImpl implements AddressFavoriteRepository {

    public final FavoriteDao dao;

    public AddressFavoriteRepositoryImpl(FavoriteDao addressDao) {
        Intrinsics.checkNotNullParameter(addressDao, "addressDao");
        this.dao = addressDao;
    }

    /**
     * If the DAO suspends, the marker is returned so the caller suspends too; otherwise Unit
     * signals that the insert is done.
     */
    public final Object saveFavorite(AddressFavorite addressFavorite, ContinuationImpl continuation) {
        Object insertFavorite = this.dao.insertFavorite(addressFavorite, continuation);
        if (insertFavorite == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return insertFavorite;
        }
        return Unit.INSTANCE;
    }

    /**
     * Goes to the DAO's deleteFavorite for the given favorite, with the same suspend-or-Unit
     * handling as saveFavorite.
     */
    public final Object updateFavorite(AddressFavorite addressFavorite, HandleAddressLimitAndInsertContinuation handleAddressLimitAndInsertContinuation) {
        Object deleteFavorite = this.dao.deleteFavorite(addressFavorite, handleAddressLimitAndInsertContinuation);
        if (deleteFavorite == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return deleteFavorite;
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes the key to the DAO's findFavoriteByLatLng and returns that call's value or suspension
     * marker unchanged, with no mapping to Unit.
     */
    public final Object deleteFavoriteById(String key, AddOrUpdateAddressContinuation addOrUpdateAddressContinuation) {
        return this.dao.findFavoriteByLatLng(key, addOrUpdateAddressContinuation);
    }

    /**
     * Puts the highest usage count first, then the newest timeAdd first. For example, counts 5 and
     * 3 put the 5 first, and two count-2 entries added at 100 and 200 put 200 first.
     */
    public final List getFavorites() {
        List allFavorites = this.dao.getAllFavorites();
        FavoriteNameComparator favoriteNameComparator = new FavoriteNameComparator();
        return (List) CollectionUtils.sortedWith(allFavorites, new FavoriteChainedComparator(favoriteNameComparator));
    }
}
