/*
 * Holds one order as Moshi reads it from JSON, mapping each snake_case key to a nullable property.
 * Every property has a default, so an absent key gives an empty string, zero, 0.0 or an empty list
 * instead of null. Distances differ in type: pathDistance is a whole Int while pickupDistance is a
 * Double.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The annotation tells Moshi to use a dedicated adapter class for Order rather than reflection, in
 * the same way that OrderBillJsonAdapter serves OrderBill.
 */
@JsonClass(generateAdapter = true)
data class Order(
    @Json(name = "service_name") val serviceName: String? = "",
    @Json(name = "service_type") val serviceType: String? = "",
    @Json(name = "currency") val currency: String? = "",
    @Json(name = "addons") val addons: ArrayList<String>? = ArrayList(),

    @Json(name = "payment_method") val paymentMethod: String? = "",
    @Json(name = "order_fee") val orderFee: Int? = 0,
    @Json(name = "path_distance") val pathDistance: Int? = 0,
    @Json(name = "pickup_distance") val pickupDistance: Double? = 0.0,
    @Json(name = "pickup_eta") val pickupEta: Int? = 0,
    @Json(name = "cash_on_delivery") val cashOnDelivery: Long? = 0,
    @Json(name = "hour_package") val hourPackage: Int? = 0,
    @Json(name = "distance_package") val distancePackage: Int? = 0,
    @Json(name = "dispatch_timeout") val dispatchTimeout: Int? = 0,
    @Json(name = "dispatch_time") val dispatchTime: String? = "",
    @Json(name = "path") val path: ArrayList<PathOrder>? = ArrayList<PathOrder>()
)
