/*
 * Routing preferences for car mode, saying whether to avoid ferries and tolls; both default to
 * false.
 */
package net.zallerel.driver.base.api.order.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarModeOptions(
    @Json(name = "avoid_ferries") val avoidFerries: Boolean = false,
    @Json(name = "avoid_tolls") val avoidTolls: Boolean = false
)
