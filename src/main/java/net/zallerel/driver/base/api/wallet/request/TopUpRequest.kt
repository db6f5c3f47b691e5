/*
 * Body for topUpWallet. Neither field has a default, and Serializable lets instances go through
 * Java serialization.
 */
package net.zallerel.driver.base.api.wallet.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TopUpRequest(
    @Json(name = "amount")
    val amount: Double,
    @Json(name = "user_payment_method_id")
    val user_payment_method_id: String,
) : Serializable
