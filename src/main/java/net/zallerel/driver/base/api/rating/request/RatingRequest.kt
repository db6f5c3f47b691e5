/*
 * Body for the rating endpoint. Every field is nullable and defaults to null, so any subset can be
 * set; rating is an integer score and comment is a list of strings.
 */
package net.zallerel.driver.base.api.rating.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RatingRequest(
    @Json(name = "customer_id")
    val customerId: String? = null,
    @Json(name = "driver_id")
    val driverId: String? = null,
    @Json(name = "order_id")
    val orderId: String? = null,
    @Json(name = "service_type")
    val serviceType: String? = null,
    @Json(name = "vehicle")
    val vehicle: String? = null,
    @Json(name = "rating")
    val rating: Int? = null,
    @Json(name = "comment")
    val comment: List<String>? = null,
    @Json(name = "order_status")
    val orderStatus: String? = null,
)
