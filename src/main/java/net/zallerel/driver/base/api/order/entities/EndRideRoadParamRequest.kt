/*
 * Carries the optional fields of an end-ride request, each null by default and keyed in
 * snake_case, with serviceId as an Int and startTime as a Long.
 */
package net.zallerel.driver.base.api.order.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EndRideRoadParamRequest(
    @Json(name = "fee_id") val feeId: String? = null,
    @Json(name = "order_id") val orderId: String? = null,
    @Json(name = "service_id") val serviceId: Int? = null,
    @Json(name = "start_time") val startTime: Long? = null,
    @Json(name = "customer_phone_number") val customerPhoneNumber: String? = null,
    @Json(name = "customer_name") val customerName: String? = null,
    @Json(name = "promo_code") val promoCode: String? = null,
)
