/*
 * Request body wrapping one cash_delivery object. Its value is required, and its daily_update may
 * be null or absent.
 */
package net.zallerel.driver.base.api.account.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateCodRequest(
    @Json(name = "cash_delivery") val cashDelivery: Param
) {
    @JsonClass(generateAdapter = true)
    data class Param(
        @Json(name = "value")        val value: Double,
        @Json(name = "daily_update") val dailyUpdate: Boolean?,
    )
}
