package address.favorite

import location.favorite.FavoriteDao
import net.zallerel.driver.base.entity.AddressFavorite

/**
 * AddressFavoriteRepository over the Room [dao]; Kotlin form of the decompiled
 * AddressFavoriteRepositoryImpl.java beside it. The DAO's Java methods that end in a Continuation
 * are suspend functions here.
 */
class AddressFavoriteRepositoryImpl(private val dao: FavoriteDao) : AddressFavoriteRepository {

    override suspend fun saveFavorite(favorite: AddressFavorite) {
        dao.insertFavorite(favorite)
    }

    override suspend fun updateFavorite(favorite: AddressFavorite) {
        dao.deleteFavorite(favorite)
    }

    override suspend fun deleteFavoriteById(key: String): AddressFavorite? =
        dao.findFavoriteByLatLng(key) as AddressFavorite?

    @Suppress("UNCHECKED_CAST")
    override fun getFavorites(): List<AddressFavorite> =
        (dao.allFavorites as List<AddressFavorite>).sortedWith(FavoriteChainedComparator<AddressFavorite>(FavoriteNameComparator<AddressFavorite>()))
}
