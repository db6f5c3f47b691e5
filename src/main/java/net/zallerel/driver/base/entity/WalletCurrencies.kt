/*
 * Holds one currency entry of a wallet as decoded from JSON, with each property mapped to a
 * snake_case key and left null when that key is absent.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class WalletCurrencies(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "balance")
    val balance: Double? = null,
    @Json(name = "currency")
    val currency: String? = null,
    @Json(name = "balance_text")
    val balanceText: String? = null,
    @Json(name = "status")
    val status: String? = null
)
    : Serializable
