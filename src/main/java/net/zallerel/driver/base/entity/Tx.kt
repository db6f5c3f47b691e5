/*
 * Carries one transaction record between JSON and Kotlin, mapping five snake_case keys to nullable
 * string properties that each default to null.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Tx(
    @Json(name = "tx_id") val txId: String? = null,
    @Json(name = "status") val status: String? = null,
    @Json(name = "currency") val currency: String? = null,
    @Json(name = "user_id") val userId: String? = null,
    @Json(name = "user_type") val userType: String? = null
)
