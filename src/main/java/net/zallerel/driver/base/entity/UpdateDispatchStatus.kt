/*
 * Holds one dispatch status update, mapping snake_case JSON keys to nullable properties. The four
 * estimate and coordinate lists default to empty lists, and every other property defaults to null.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Each constructor call that omits a list argument gets its own new ArrayList. A caller passing
 * null explicitly, such as a decoder that met a JSON null, gets null instead.
 */
@JsonClass(generateAdapter = true)
data class UpdateDispatchStatus (
    @Json(name = "_id") val id: String? = null,
    @Json(name = "order_id") val orderId: String? = null,
    @Json(name = "dispatch_mode") val dispatchMode: String? = null,
    @Json(name = "dispatch_type") val dispatchType: String? = null,
    @Json(name = "service_id") val serviceId: Int? = null,
    @Json(name = "status") val status: String? = null,
    @Json(name = "fail_message") val failMessage: String? = null,
    @Json(name = "customer_id") val customerId: String? = null,
    @Json(name = "estimate_time_arrival") val estimateTimeArrival: List<Double>? = ArrayList(),
    @Json(name = "estimate_distance_arrival") val estimateDistanceArrival: List<Double>? = ArrayList(),
    @Json(name = "driver_id") val driverId: String? = null,
    @Json(name = "driver_lat") val driverLat: List<Double>? = ArrayList(),
    @Json(name = "driver_lng") val driverLng: List<Double>? = ArrayList(),
    @Json(name = "dispatch_timeout") val dispatchTimeout: Long? = null,
    @Json(name = "dispatch_expired_at") val dispatchExpiredAt: Long? = null,
    @Json(name = "dispatch_started_at") val dispatchStartedAt: Long? = null,
    @Json(name = "fail_code") val failCode: Int? = null,
    @Json(name = "ver") val ver: Int? = null
)
