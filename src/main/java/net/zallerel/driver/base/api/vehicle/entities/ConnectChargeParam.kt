/*
 * Request body for connectCharge, sent under qr_code; qrCode defaults to null.
 */
package net.zallerel.driver.base.api.vehicle.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConnectChargeParam(
    @Json(name = "qr_code")
    val qrCode: String? = null
)
