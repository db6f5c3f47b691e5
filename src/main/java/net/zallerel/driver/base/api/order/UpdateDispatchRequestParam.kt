/*
 * Request body for updateDispatchStatus, with an optional order id, status, dispatch mode and
 * driver coordinates, each defaulting to null.
 */
package net.zallerel.driver.base.api.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateDispatchRequestParam(
    @Json(name = "order_id") val orderId: String? = null,
    @Json(name = "status") val status: String? = null,
    @Json(name = "dispatch_mode") val dispatchMode: String? = null,
    @Json(name = "driver_lat") val driverLat: Double? = null,
    @Json(name = "driver_lng") val driverLng: Double? = null
)
