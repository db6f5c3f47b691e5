/*
 * Request body of seven optional fields, each null by default and bound to a snake_case JSON key,
 * so a missing key and an explicit null deserialize the same way.
 */
package net.zallerel.driver.base.api.order.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdatePromotionParamRequest(
    @Json(name = "order_id") val orderId: String? = null,
    @Json(name = "service_id") val serviceId: Int? = null,
    @Json(name = "start_time") val startTime: Long? = null,
    @Json(name = "promo_code") val promoCode: String? = null,
    @Json(name = "customer_id") val customerId: String? = null,
    @Json(name = "payment_method") val paymentMethod: String? = null,
    @Json(name = "customer_phone_number") val customerPhoneNumber: String? = null
)
