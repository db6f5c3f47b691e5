/*
 * Describes one entry of a driver's order history as read from JSON: order identifiers, status
 * texts, times, a display fee, a list of path stops, a vehicle type and a service. @Json maps each
 * snake_case key to its property. Every property has a default, so a key missing from the JSON
 * falls back to null, or to an empty list for path.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderHistory(
    @Json(name = "order_id") val orderId: String? = null,
    @Json(name = "service_id") val serviceId: Int? = null,
    @Json(name = "status") val statusStr: String? = null,
    @Json(name = "sub_status") val subStatus: String? = null,
    @Json(name = "fee_id") val feeId: String? = null,
    @Json(name = "order_time") val orderTime: String? = null,
    @Json(name = "total_fee_display") val totalFeeDisplay: String? = null,
    @Json(name = "path") val path: List<OrderHistoryPath> = arrayListOf(),
    @Json(name = "vehicle") val vehicle: OrderHistoryVehicle? = null,
    @Json(name = "service") val service: OrderHistoryService? = null
) {
    /**
     * One stop on the order's route; type, address and short_address are all optional strings.
     */
    @JsonClass(generateAdapter = true)
    data class OrderHistoryPath(
        @Json(name = "type") val type: String? = null,
        @Json(name = "address") val address: String? = null,
        @Json(name = "short_address") val shortAddress: String? = null
    )

    /**
     * Only the vehicle's type string is kept from the "vehicle" object.
     */
    @JsonClass(generateAdapter = true)
    data class OrderHistoryVehicle(
        @Json(name = "type") val type: String? = null
    )

    /**
     * Display data for the service the order used; service_id here is separate from the order's
     * own serviceId field.
     */
    @JsonClass(generateAdapter = true)
    data class OrderHistoryService(
        @Json(name = "icon_url") val iconUrl: String? = null,
        @Json(name = "service_id") val serviceId: Int? = null,
        @Json(name = "service_type") val serviceType: String? = null,
        @Json(name = "display_name") val displayName: String? = null
    )
}
