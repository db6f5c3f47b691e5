/*
 * Request body for WalletApi.getInfo; both keys default to empty strings.
 */
package net.zallerel.driver.base.api.wallet.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetCardInfoParamRequest(
    @Json(name = "transaction_id")
    val transactionId: String = "",

    @Json(name = "mifare_checksum")
    val mifareChecksum: String = "",
)
