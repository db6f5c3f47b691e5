/*
 * Place lookups as suspend functions: details by place id, lists around a latitude and longitude,
 * text search, address-based find, and nearby places and vehicles.
 */
package app.place2

import net.zallerel.driver.base.entity.Address
import net.zallerel.driver.base.entity.Place
import net.zallerel.driver.base.entity.PlaceDetail

interface PlaceRepository {
    suspend fun getDetail(placeId: String): PlaceDetail

    suspend fun getDetailV2(placeId: String): Place.Detail

    suspend fun getList(lat: Double, lng: Double, radius: Int, type: String): List<Place>

    /**
     * PlaceLookupUseCase.searchPlaces passes its type argument into this last parameter.
     */
    suspend fun searchList(query: String, lat: Double, lng: Double, radius: Int, language: String): List<Place>

    suspend fun find(address: Address, query: String, radius: Int, limit: Int): List<Place>

    suspend fun getListNearPlace(lat: Double, lng: Double): List<PlaceDetail>

    suspend fun getListVehicleNearPlace(lat: Double, lng: Double): List<Place.Vehicle>
}
