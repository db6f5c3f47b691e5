/*
 * Moshi model for a single airport-slot flag, which defaults to false when absent.
 */
package net.zallerel.driver.app.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AirportSetting(
    @Json(name = "enable_airport_slot") val enableAirportSlot: Boolean? = false
)
