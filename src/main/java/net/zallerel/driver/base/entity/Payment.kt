/*
 * Holds one order's payment breakdown as decoded from JSON, with each snake_case key mapped onto a
 * camelCase property. Every field is nullable and defaults to null, so a missing key leaves it
 * null. Amounts, distance and duration stay strings; only commission is a nested object.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Payment(
    @Json(name = "order_id")val orderId: String? = null,
    @Json(name = "total_fee")val totalFee: String? = null,
    @Json(name = "total_pay")val totalPay: String? = null,
    @Json(name = "addons_fee")val addonsFee: String? = null,
    @Json(name = "discount")val discount: String? = null,
    @Json(name = "surcharges_fee")val surchargesFee: String? = null, // phu phi
    @JvmField
    @Json(name = "cash_to_collect")val cashToCollect: String? = null,
    @Json(name = "commission")val commission: Commission? = null,
    @Json(name = "distance")val distance: String? = null,
    @Json(name = "base_fee")val baseFee: String? = null,
    @Json(name = "net_income")val netIncome: String? = null,
    @Json(name = "trip_duration")val tripDuration: String? = null,
    @Json(name = "distance_unit")val distanceUnit: String? = null,
    @Json(name = "currency_code")val currencyCode: String? = null,
    @Json(name = "payment_method")val paymentMethod: String? = null,
) {

}
