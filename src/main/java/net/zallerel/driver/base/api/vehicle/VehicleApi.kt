/*
 * Declares suspend Retrofit endpoints for the charging-post service. The two getChargeList
 * overloads read the caller's charge records from one path, and connectCharge posts a QR code.
 * Every call returns a ResultResponse wrapper rather than a bare body.
 */
package net.zallerel.driver.base.api.vehicle

import net.zallerel.driver.base.api.common.BaseResponse
import net.zallerel.driver.base.api.common.ResultResponse
import net.zallerel.driver.base.api.vehicle.entities.ConnectChargeParam
import net.zallerel.driver.base.entity.Charge
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface VehicleApi {
    @GET("sensor/v1/public/ev/charging-post/me")
    suspend fun getChargeList(
        @Query("start_ms") startMs: Long,
        @Query("end_ms") endMs: Long,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): ResultResponse<List<Charge>>

    /**
     * This overload uses the same path as the one above and adds a status query. The
     * start_ms/end_ms window and the offset/limit paging are unchanged.
     */
    @GET("sensor/v1/public/ev/charging-post/me")
    suspend fun getChargeList(
        @Query("status") status: String,
        @Query("start_ms") startMs: Long,
        @Query("end_ms") endMs: Long,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): ResultResponse<List<Charge>>

    @POST("sensor/v1/public/ev/charging-post/connect")
    suspend fun connectCharge(@Body param: ConnectChargeParam): ResultResponse<BaseResponse>
}
