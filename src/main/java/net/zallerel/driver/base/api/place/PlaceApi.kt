/*
 * Declares Retrofit endpoints for place search, place details, reverse geocoding, nearby vehicles
 * and airport queues, each returning a ResultResponse wrapper. Calls share no state and need no
 * order, and Retrofit supplies the implementation from these annotations.
 */
package net.zallerel.driver.base.api.place

import airport.JoinAirportRequest
import net.zallerel.driver.base.api.common.ResultResponse
import net.zallerel.driver.base.entity.Place
import net.zallerel.driver.base.entity.PlaceDetail
import net.zallerel.driver.base.entity.parking.airport.AirportPickingUpAreaResponse
import net.zallerel.driver.base.entity.parking.airport.JoinAirportResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PlaceApi {

    /**
     * Free-text search around lat/lng; every parameter is required, so all five are always sent.
     */
    @GET("maps/v1/public/place/autocomplete")
    suspend fun search(
        @Query("lat") lat: Double,
        @Query("lng") lng: Double,
        @Query("text") text: String,
        @Query("radius") radius: Int,
        @Query("max") max: Int
    ): ResultResponse<List<Place>>


    /**
     * Same endpoint as search, but Retrofit omits null query values, so autocomplete(lat, lng,
     * null, 500, null, 10) sends only lat, lng, radius=500 and max=10.
     */
    @GET("maps/v1/public/place/autocomplete")
    suspend fun autocomplete(
        @Query("lat") lat: Double,
        @Query("lng") lng: Double,
        @Query("text") text: String? = null,
        @Query("radius") distance: Int,
        @Query("type") placeTypeCode: String? = null,
        @Query("max") limit: Int,
    ): ResultResponse<List<Place>>


    /**
     * A leading slash makes Retrofit resolve the path from the host root, dropping any path in the
     * base URL.
     */
    @GET("/maps/v1/public/place/{placeId}")
    suspend fun getDetail(
        @Path("placeId") placeId: String
    ): ResultResponse<PlaceDetail>


    /**
     * Also root-relative, and decodes into the nested Place.Detail type instead of PlaceDetail.
     */
    @GET("/maps/v1/public/place/detail/{placeId}")
    suspend fun getDetailV2(@Path("placeId") placeId: String): ResultResponse<Place.Detail>


    /**
     * Paged with offset and limit; null filters are left out of the query.
     */
    @GET("maps/v1/public/place/search-by-location")
    suspend fun searchByLocation(
        @Query("lat") lat: Double,
        @Query("lng") lng: Double,
        @Query("show") show: String? = null,
        @Query("distance") distance: String? = null,
        @Query("place_type_code") placeTypeCode: String? = null,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): ResultResponse<List<Place>>

    /**
     * The fixed reverse query lives in the path string, and Retrofit appends lat and lng after it.
     */
    @GET("maps/v1/public/place/geocode?reverse=null")
    suspend fun getListNearPlace(
        @Query("lat") lat: Double,
        @Query("lng") lng: Double,
    ): ResultResponse<List<PlaceDetail>>

    /**
     * Coordinates go in the request body, not the query.
     */
    @POST("location-handler/v1/public/driver/find")
    suspend fun getListVehicleNearPlace(
        @Body request: LocationParamRequest,
    ): ResultResponse<List<Place.Vehicle>>

    @GET("maps/v1/public/place/geocode?reverse=null")
    suspend fun getAirportPickupArea(
        @Query("lat") lat: Double,
        @Query("lng") lng: Double,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): ResultResponse<AirportPickingUpAreaResponse>

    @GET("maps/v1/public/place/geocode?reverse=null")
    suspend fun getCurrentlyAirportQueue(
        @Query("driver_id") driverId: String,
        @Query("queue_id") queue_id: String,
    ): ResultResponse<AirportPickingUpAreaResponse.ItemPort>

    /**
     * Posts JoinAirportRequest as the request body.
     */
    @POST("maps/v1/public/place/geocode?reverse=null")
    fun joinAirportQueue(
        @Body request: JoinAirportRequest
    ): ResultResponse<JoinAirportResponse>
}
