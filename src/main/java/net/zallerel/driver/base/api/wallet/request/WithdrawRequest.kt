/*
 * Withdrawal request holding amount, currency and bank account id, each bound to the JSON key
 * named in its annotation.
 */
package net.zallerel.driver.base.api.wallet.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class WithdrawRequest(
    @Json(name = "amount") val amount: Double,
    @Json(name = "currency") val currency: String,
    @Json(name = "bank_account_id") val bankAccountId: String,
) : Serializable
