/*
 * Holds one position fix as coordinates, speed, bearing and their accuracies. Every property is
 * nullable and defaults to null, and each JSON key matches its property name, so a partial JSON
 * object still produces a Location.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Location(

    @Json(name = "lat")
    var lat: Double? = null,

    @Json(name = "lng")
    var lng: Double? = null,

    @Json(name = "speed")
    var speed: Float? = null,

    @Json(name = "bearing")
    var bearing: Float? = null,

    @Json(name = "speedAcc")
    var speedAcc: Float? = null,

    @Json(name = "bearingAcc")
    var bearingAcc: Float? = null,

    @Json(name = "verticalAcc")
    var verticalAcc: Float? = null,

    @Json(name = "horizontalAcc")
    var horizontalAcc: Float? = null,
)
