/*
 * Wraps PlaceApi calls and unwraps the data field of each response. When data is null, detail and
 * place-list lookups throw IllegalStateException with an empty message, while vehicle, search and
 * nearby lookups fall back to an empty list.
 */
package app.place2

import net.zallerel.driver.base.api.place.LocationParamRequest
import net.zallerel.driver.base.api.place.PlaceApi
import net.zallerel.driver.base.entity.Address
import net.zallerel.driver.base.entity.Place
import net.zallerel.driver.base.entity.PlaceDetail

class PlaceRepository2(private val placeApi: PlaceApi) : PlaceRepository {
    override suspend fun getDetail(placeId: String) = placeApi.getDetail(placeId).data
        ?: throw IllegalStateException("")

    override suspend fun getDetailV2(placeId: String) = placeApi.getDetailV2(placeId).data
        ?: throw IllegalStateException("")

    override suspend fun getListVehicleNearPlace(lat: Double, lng: Double) =
        placeApi.getListVehicleNearPlace(
            request = LocationParamRequest(latitude = lat, longitude = lng)
        ).data ?: emptyList()

    /**
     * The radius is sent as a string distance, with a fixed first page of at most 1000 results and
     * an empty show value.
     */
    override suspend fun getList(lat: Double, lng: Double, radius: Int, type: String) =
        placeApi.searchByLocation(
            lat = lat,
            lng = lng,
            show = "",
            distance = radius.toString(),
            placeTypeCode = type,
            offset = 0,
            limit = 1000
        ).data ?: throw IllegalStateException("")

    /**
     * The language argument is sent as placeTypeCode, and results are capped at 1000.
     */
    override suspend fun searchList(
        query: String,
        lat: Double,
        lng: Double,
        radius: Int,
        language: String
    ) = placeApi.autocomplete(
        lat = lat,
        lng = lng,
        text = query,
        distance = radius,
        placeTypeCode = language,
        limit = 1000
    ).data ?: throw IllegalStateException("")

    /**
     * An address without coordinates searches from 0.0, 0.0 instead of failing, and limit is sent
     * as max.
     */
    override suspend fun find(
        address: Address,
        query: String,
        radius: Int,
        limit: Int
    ): List<Place> = placeApi.search(
        lat = address.lat ?: 0.0,
        lng = address.lng ?: 0.0,
        text = query,
        radius = radius,
        max = limit
    ).data ?: emptyList()

    override suspend fun getListNearPlace(lat: Double, lng: Double): List<PlaceDetail> {
        return placeApi.getListNearPlace(
            lat = lat,
            lng = lng
        ).data ?: emptyList()
    }
}
