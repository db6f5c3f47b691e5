/*
 * Holds one surcharge for Moshi, pairing a numeric value and fee with their display strings; every
 * property is nullable with a null default, so an absent key leaves null.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentSurcharge(
    @Json(name = "name") val name: String? = null,
    @Json(name = "name_display") val nameDisplay: String? = null,
    @Json(name = "value") val value: Double? = null,
    @Json(name = "value_display") val valueDisplay: String? = null,
    @Json(name = "fee") val fee: Double? = null,
    @Json(name = "fee_display") val feeDisplay: String? = null,
)
