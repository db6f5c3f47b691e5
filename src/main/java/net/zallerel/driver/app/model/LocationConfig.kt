/*
 * Location settings from JSON; absent keys default to enabled, with velocityMax 30.
 */
package net.zallerel.driver.app.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationConfig(
    @Json(name = "enable") val enable: Boolean = true,
    @Json(name = "velocity_max") val velocityMax: Float = 30f,
)
