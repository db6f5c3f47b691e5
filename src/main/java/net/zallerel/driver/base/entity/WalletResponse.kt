/*
 * Describes a wallet as decoded from JSON. Scalar fields default to null, and both lists default
 * to an empty ArrayList when their key is missing; walletServices is the only non-nullable
 * property.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class WalletResponse(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "user_id")
    val userId: String? = null,
    @Json(name = "wallet_currencies")
    val walletCurrencies: List<WalletCurrencies?>? = ArrayList(),
    @Json(name = "is_active")
    val isActive: Boolean? = null,
    @Json(name = "is_default")
    val isDefault: Boolean? = null,
    @Json(name = "wallet_services")
    val walletServices: List<WalletServices> = ArrayList()
) : Serializable
