/*
 * Holds a fee's id, raw totals and their display strings, the currency code and a nested
 * FeeBreakdown, with @Json names mapping the snake_case JSON keys to these properties.
 */
package net.zallerel.driver.base.entity

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@Keep
@JsonClass(generateAdapter = true)
data class Fee(

    @Json(name = "id")
    var id: String? = null,

    @Json(name = "display")
    var display: String? = null,

    @Json(name = "total_fee")
    var totalFee: Double? = null,

    @Json(name = "total_pay")
    var totalPay: Double? = null,

    @Json(name = "total_fee_display")
    var totalFeeDisplay: String? = null,

    @Json(name = "total_pay_display")
    var totalPayDisplay: String? = null,

    @Json(name = "currency_code")
    var currencyCode: String? = null,

    @Json(name = "fee_breakdown")
    var feeBreakdown: FeeBreakdown? = FeeBreakdown()

) : Serializable
