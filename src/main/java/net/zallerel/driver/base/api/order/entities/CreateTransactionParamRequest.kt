/*
 * Carries the optional fields of a create-transaction request, each null by default and mapped to
 * a snake_case JSON key, with the coordinates as nullable doubles.
 */
package net.zallerel.driver.base.api.order.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi pairs this class with CreateTransactionParamRequestJsonAdapter;
 * the property paymentMethodId maps to the user_payment_method_id key.
 */
@JsonClass(generateAdapter = true)
data class CreateTransactionParamRequest(
    @Json(name = "fee_id") val feeId: String? = null,
    @Json(name = "order_id") val orderId: String? = null,
    @Json(name = "point_id") val pointId: String? = null,
    @Json(name = "latitude") val latitude: Double? = null,
    @Json(name = "longitude") val longitude: Double? = null,
    @Json(name = "customer_id") val customerId: String? = null,
    @Json(name = "payment_method") val paymentMethod: String? = null,
    @Json(name = "promotion_code") val promotionCode: String? = null,
    @Json(name = "user_payment_method_id") val paymentMethodId: String? = null,
    @Json(name = "customer_phone_number") val customerPhoneNumber: String? = null,
)
