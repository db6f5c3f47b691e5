/*
 * Holds the optional fields of an hourly order estimate request, each null by default: hour and
 * distance pack as floats, a fee id, a Long start time, a list of Int service ids and a payment
 * method.
 */
package net.zallerel.driver.base.api.order.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EstimateOrderHourParamRequest(
    @Json(name = "hour") val hour: Float? = null,
    @Json(name = "distance_pack") val distancePack: Float? = null,
    @Json(name = "fee_id") val feeId: String? = null,
    @Json(name = "start_time") val startTime: Long? = null,
    @Json(name = "service_ids") val serviceIds: List<Int>? = null,
    @Json(name = "payment_method") val paymentMethod: String? = null,
)
