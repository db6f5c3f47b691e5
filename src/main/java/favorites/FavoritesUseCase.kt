package favorites

import address.favorite.AddressFavoriteRepository
import net.zallerel.driver.base.entity.AddressFavorite

/**
 * The saved favourite destinations (the graph's AddressCacheUseCase), read through [repository].
 * At most [LIMIT] are kept: adding one more removes the least used first.
 */
class FavoritesUseCase(val repository: AddressFavoriteRepository) {

    /** A favourite already kept at the same coordinates is used once more; a new one is added. */
    suspend fun addOrUpdateFavorite(favorite: AddressFavorite) {
        val existing = repository.deleteFavoriteById(favorite.latLng)
        if (existing != null) {
            existing.usageCount += 1
            repository.saveFavorite(existing)
        } else {
            handleAddressLimitAndInsert(favorite)
        }
    }

    private suspend fun handleAddressLimitAndInsert(favorite: AddressFavorite) {
        val favorites = repository.getFavorites()
        if (favorites.size >= LIMIT) repository.updateFavorite(favorites.last())
        repository.saveFavorite(favorite)
    }

    companion object {
        const val LIMIT = 20
    }
}
