/*
 * A Moshi-mapped taxi ride estimate whose snake_case JSON keys map to camelCase properties. Every
 * property is nullable and defaults to null, so any key may be missing from the JSON.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RideTaxiEstimate(
    @Json(name = "order_id")
    val orderId: String? = null,

    @Json(name = "service_id")
    val serviceId: Int? = null,

    @Json(name = "distance")
    val distance: Double? = null,

    @Json(name = "distance_unit")
    val distanceUnit: String? = null,

    @Json(name = "duration_display")
    val durationDisplay: String? = null,

    @Json(name = "distance_display")
    val distanceDisplay: String? = null,

    @Json(name = "total_pay_display")
    val totalPayDisplay: String? = null
)
