package net.zallerel.driver.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The push message sent when a charging session changes.
 */
@JsonClass(generateAdapter = true)
data class ChargeEvent(
    @Json(name = "user_id") val userId: String? = null,
    @Json(name = "transaction_id") val transactionId: String? = null,
    @Json(name = "is_sound") val isSound: String? = null,
    @Json(name = "type") val type: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "body") val body: String? = null,
)
