package net.zallerel.driver.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Each field is nullable with a default. With Moshi, a missing key takes the default below, but an
 * explicit JSON null stays null, so readers must still handle null.
 */
@JsonClass(generateAdapter = true)
data class Order(
    @Json(name = "service_name") val service_name: String? = "",
    @Json(name = "service_type") val service_type: String? = "",
    @Json(name = "currency") val currency: String? = "",
    @Json(name = "addons") val addons: ArrayList<String>? = ArrayList(),

    @Json(name = "payment_method") val payment_method: String? = "",
    @Json(name = "order_fee") val order_fee: Int? = 0,
    @Json(name = "path_distance") val path_distance: Int? = 0,
    @Json(name = "pickup_distance") val pickup_distance: Double? = 0.0,
    @Json(name = "pickup_eta") val pickup_eta: Int? = 0,
    @Json(name = "cash_on_delivery") val cash_on_delivery: Long? = 0,
    @Json(name = "hour_package") val hour_package: Int? = 0,
    @Json(name = "distance_package") val distance_package: Int? = 0,
    @Json(name = "dispatch_timeout") val dispatch_timeout: Int? = 0,
    @Json(name = "dispatch_time") val dispatch_time: String? = "",
    @Json(name = "path") val path: ArrayList<PathOrder>? = ArrayList<PathOrder>()
)
