/*
 * Holds an OTP string and a remaining count, read from the JSON keys otp and remaining.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OtpData (
    @Json(name = "otp")
    val otp:String? = "",
    @Json(name = "remaining")
    val remaining: Int = 0,

    )
