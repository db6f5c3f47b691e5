/*
 * Describes one add-on of a payment: its name, numeric value and fee, each paired with a display
 * string. All are nullable and default to null.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentAddons(
    @Json(name = "name")val name: String? = null,
    @Json(name = "name_display")val nameDisplay: String? = null,
    @Json(name = "value")val value: Double? = null,
    @Json(name = "value_display")val valueDisplay: String? = null,
    @Json(name = "fee")val fee: Double? = null,
    @Json(name = "fee_display")val feeDisplay: String? = null
) {
}
