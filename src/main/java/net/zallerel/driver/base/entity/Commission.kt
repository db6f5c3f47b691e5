/*
 * Holds commission amounts as strings plus lists of addons and surcharges; every field is
 * optional, and the two lists default to empty.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Commission(
    @Json(name = "base")
    val base: String? = null,
    @Json(name = "base_fee")
    val baseFee: String? = null,
    @Json(name = "total")
    val total: String? = null,
    @Json(name = "addons")
    val addons: List<PaymentAddons>? = emptyList(),
    @Json(name = "surcharge")
    val surcharge: List<PaymentSurcharge>? = emptyList()
)
