package address.favorite

import net.zallerel.driver.base.entity.AddressFavorite

/**
 * The favourite destinations kept on the device. Kotlin form of the decompiled
 * AddressFavoriteRepository.java beside it (continuation-typed methods); the member names are kept.
 */
interface AddressFavoriteRepository {

    /** Inserts [favorite], replacing the row with the same place id. */
    suspend fun saveFavorite(favorite: AddressFavorite)

    /** The favourite stored under the coordinates [key] ("lat,lng"), or null. */
    suspend fun deleteFavoriteById(key: String): AddressFavorite?

    /** The 20 most used favourites, most used first, ties newest first. */
    fun getFavorites(): List<AddressFavorite>

    /** Removes [favorite]. */
    suspend fun updateFavorite(favorite: AddressFavorite)
}
