/*
 * Holds one Way record decoded by Moshi: two lists of doubles, a distance and a duration, a list
 * of double lists, and polyline and unit strings, each nullable.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Defaults apply only when a key is absent, so an explicit JSON null still yields null.
 */
@JsonClass(generateAdapter = true)
data class Way(
    @Json(name = "end")
    val end: List<Double>? = listOf(),
    @Json(name = "start")
    val start: List<Double>? = listOf(),
    @Json(name = "distance")
    val distance: Double? = null,
    @Json(name = "duration_seconds")
    val durationSeconds: Double? = null,
    @Json(name = "line_string")
    val lineString: List<List<Double>>? = arrayListOf(),
    @Json(name = "polyline")
    val polyline: String? = null,
    @Json(name = "distance_unit")
    val distanceUnit: String? = null
) : Serializable
