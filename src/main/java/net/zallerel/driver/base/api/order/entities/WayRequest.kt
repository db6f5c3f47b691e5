/*
 * Holds a request with departure, destination and waypoint number lists plus travel options,
 * mapped to JSON with Moshi. The lists start empty, car options start as a fresh CarModeOptions
 * and showStep starts true, and these defaults apply whenever the matching key is missing from
 * parsed JSON.
 */
package net.zallerel.driver.base.api.order.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WayRequest  (
    @Json(name = "departure")
    val departure: List<Double> = arrayListOf(),
    @Json(name = "destination")
    val destination: List<Double> = arrayListOf(),
    @Json(name = "waypoints")
    val waypoints: List<List<Double>>? = arrayListOf(),
    @Json(name = "car_mode_options")
    val carModeOptions: CarModeOptions? = CarModeOptions(),
    @Json(name = "show_step")
    val showStep: Boolean? = true,
    @Json(name = "departure_time")
    val departureTime: String? = null,
    @Json(name = "travel_mode")
    val travelMode: String? = null
)
