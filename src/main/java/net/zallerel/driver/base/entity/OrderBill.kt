/*
 * Describes an order's bill: the order, driver and plate identifiers, the fee, discount and
 * distance amounts as ready-formatted display strings, and the list of route stops. Moshi maps it
 * through OrderBillJsonAdapter and OrderBill_PathJsonAdapter. Java serialization of a bill also
 * needs every nested Path to be Serializable.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Every property defaults to null except paths, which becomes an empty list when its key is
 * missing.
 */
@JsonClass(generateAdapter = true)
data class OrderBill(
    @Json(name = "order_id") val orderId: String? = null,
    @Json(name = "driver_name") val driverName: String? = null,
    @Json(name = "vehicle_license_plate") val vehicleLicensePlate: String? = null,
    @Json(name = "base_fee_display") val baseFeeDisplay: String? = null,
    @Json(name = "discount_display") val discountDisplay: String? = null,
    @Json(name = "distance_display") val distanceDisplay: String? = null,
    @Json(name = "total_pay_display") val totalPayDisplay: String? = null,
    @Json(name = "addons_fee_display") val addonsFeeDisplay: String? = null,
    @Json(name = "surcharge_fee_display") val surchargeFeeDisplay: String? = null,
    @Json(name = "paths") val paths: List<Path>? = emptyList()
) : Serializable {
    /**
     * Represents one stop on the bill's route. Both fields default to null, so a missing key and a
     * JSON null give the same value.
     */
    @JsonClass(generateAdapter = true)
    data class Path(
        @Json(name = "type") val type: String? = null,
        @Json(name = "address") val address: String? = null
    ) : Serializable
}
