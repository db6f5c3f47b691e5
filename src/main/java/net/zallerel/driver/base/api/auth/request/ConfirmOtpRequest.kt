/*
 * Holds the phone number and code used to confirm an OTP; country code and device id are optional
 * and default to null when omitted.
 */
package net.zallerel.driver.base.api.auth.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfirmOtpRequest(
    @Json(name = "phone") val phone: String,
    @Json(name = "otp") val otp: String,
    @Json(name = "country_code") val countryCode: String? = null,
    @Json(name = "device_id") val deviceId: String? = null
)
