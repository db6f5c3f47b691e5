/*
 * Carries the fields of a trip-status update as a Moshi-mapped value whose properties all default
 * to null, so a caller sets only the ones a given update needs; each property maps to the
 * snake_case key named in its Json annotation.
 */
package net.zallerel.driver.base.api.order.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi finds UpdateTripStatusParamRequestJsonAdapter for this class by
 * its name.
 */
@JsonClass(generateAdapter = true)
data class UpdateTripStatusParamRequest(
    @Json(name = "status")
    val status: String? = null,
    @Json(name = "point_id")
    val pointId: String? = null,
    @Json(name = "order_id")
    val orderId: String? = null,

    //failed reason
    @Json(name = "fail_code")
    val failCode: Int? = null,
    @Json(name = "fail_message")
    val failMessage: String? = null,

    @Json(name = "proof_of_work")
    val proofOfWork: ProofOfWorkParamRequest? = null,

    @Json(name = "fee_id")
    val feeId: String? = null,
    @Json(name = "latitude")
    val latitude: Double? = null,
    @Json(name = "longitude")
    val longitude: Double? = null,


    @Json(name = "promotion_code")
    val promoCode: String? = null,
    @Json(name = "customer_id")
    val customerId: String? = null,
    @Json(name = "customer_phone_number")
    val customerPhoneNumber: String? = null,
)
