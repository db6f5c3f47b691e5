/*
 * Holds a ride record's order, customer, fee, distance and display-text fields, all nullable,
 * which Moshi maps to and from the snake_case JSON keys named in each @Json annotation, with promo
 * details nested in PromoInfo.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field defaults to null except promoInfo, which defaults to an empty PromoInfo; defaults
 * apply only when a key is absent, so an explicit JSON null still gives null.
 */
@JsonClass(generateAdapter = true)
data class RideTaxiEnd(
    @Json(name = "order_id") val orderId: String? = null,
    @Json(name = "service_id") val serviceId: Int? = null,
    @Json(name = "fee_id") val feeId: String? = null,
    @Json(name = "signature") val signature: String? = null,
    @Json(name = "customer_id") var customerId: String? = null,
    @Json(name = "customer_name") var customerName: String? = null,
    @Json(name = "customer_phone_number") var customerPhoneNumber: String? = null,
    @Json(name = "promo_info") val promoInfo: PromoInfo? = PromoInfo(),
    @Json(name = "duration_display") val durationDisplay: String? = null,
    @Json(name = "distance") val distance: Double? = null,
    @Json(name = "distance_display") val distanceDisplay: String? = null,
    @Json(name = "total_fee_display") val totalFeeDisplay: String? = null,
    @Json(name = "total_pay_display") val totalPayDisplay: String? = null,
    @Json(name = "discount_display") val discountDisplay: String? = null
) {
    /**
     * All four fields default to null, so an object with none of these keys decodes to a PromoInfo
     * whose fields are all null.
     */
    @JsonClass(generateAdapter = true)
    data class PromoInfo(
        @Json(name = "promo_code") val promoCode: String? = null,
        @Json(name = "is_success") val isSuccess: Boolean? = null,
        @Json(name = "error_code") val errorCode: Int? = null,
        @Json(name = "error_message") val errorMessage: String? = null
    )
}
