/*
 * Holds ten nullable values mapped from snake_case JSON keys. Each one defaults to null, so a
 * missing key and a null key both produce null. The JsonClass annotation points Moshi to
 * PayConfigJsonAdapter, and Serializable allows Java serialization.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PayConfig(
    @Json(name = "id")
    val id: String? = null,

    @Json(name = "wallet_type")
    val walletType: String? = null,

    @Json(name = "type")
    val type: String? = null,

    @Json(name = "country_code")
    val countryCode: String? = null,

    @Json(name = "currency")
    val currency: String? = null,

    @Json(name = "step")
    val step: Double? = null,

    @Json(name = "min_amount")
    val minAmount: Double? = null,

    @Json(name = "max_amount")
    val maxAmount: Double? = null,

    @Json(name = "created_at")
    val createdAt: String? = null,

    @Json(name = "updated_at")
    val updatedAt: String? = null,
)
    : Serializable
