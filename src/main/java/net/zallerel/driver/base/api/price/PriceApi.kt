/*
 * Retrofit endpoint that fetches the surge heat map for a position and vehicle model.
 */
package net.zallerel.driver.base.api.price

import net.zallerel.driver.base.api.common.ResultResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface PriceApi {
    /**
     * All three query parameters are non-null, so each is always sent.
     */
    @GET("price/v1/public/surge/heatmap")
    suspend fun getHeatMap(
        @Query("lat") lat: Double,
        @Query("lng") lng: Double,
        @Query("vehicle_model") vehicleModel: String,
    ): ResultResponse<HeatMap>
}
