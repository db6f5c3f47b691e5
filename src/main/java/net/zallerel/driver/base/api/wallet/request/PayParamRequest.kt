/*
 * Request body for WalletApi.pay. All four keys default to empty strings, so a partial JSON body
 * still builds an object.
 */
package net.zallerel.driver.base.api.wallet.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayParamRequest(
    @Json(name = "pin")
    val pin: String = "",

    @Json(name = "code")
    val code: String = "",

    @Json(name = "transaction_id")
    val transactionId: String = "",

    @Json(name = "mifare_checksum")
    val mifareChecksum: String = "",
)
