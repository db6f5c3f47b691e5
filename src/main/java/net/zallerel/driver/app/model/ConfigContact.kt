/*
 * Moshi model for two contact phone numbers, both nullable and null when missing.
 */
package net.zallerel.driver.app.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigContact(
    @Json(name = "sos_phone") val sosPhone: String? = null,
    @Json(name = "cs_phone") val csPhone: String? = null
)
