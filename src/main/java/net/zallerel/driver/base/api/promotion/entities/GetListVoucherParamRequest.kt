/*
 * Body for the voucher endpoints: the three ids are required, while phone may be null and is null
 * when omitted.
 */
package net.zallerel.driver.base.api.promotion.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetListVoucherParamRequest(
    @Json(name = "fee_id")
    val feeId: String,
    @Json(name = "order_id")
    val orderId: String,
    @Json(name = "user_id")
    val userId: String,
    @Json(name = "phone")
    val userPhone: String? = null,
)
