/*
 * Holds the parts of a fee: the base, surcharge and add-ons amounts, the discount and the surge
 * multiplier, along with display strings for four of these values. Each one maps from a snake_case
 * JSON key.
 */
package net.zallerel.driver.base.entity

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * All properties are nullable and default to null, so a key missing from JSON leaves its property
 * null, and Serializable lets a Fee that contains this class be serialized.
 */
@Keep
@JsonClass(generateAdapter = true)
data class FeeBreakdown(

    @Json(name = "base_fee")
    var baseFee: Double? = null,

    @Json(name = "surcharge_fee")
    var surchargeFee: Double? = null,

    @Json(name = "addons_fee")
    var addonsFee: Double? = null,

    @Json(name = "discount")
    var discount: Double? = null,

    @Json(name = "base_fee_display")
    var baseFeeDisplay: String? = null,

    @Json(name = "discount_display")
    var discountDisplay: String? = null,

    @Json(name = "surge_multiplier")
    var surgeMultiplier: Double? = null,

    @Json(name = "addons_fee_display")
    var addonsFeeDisplay: String? = null,

    @Json(name = "surcharge_fee_display")
    var surchargeFeeDisplay: String? = null

) : Serializable
