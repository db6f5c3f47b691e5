/*
 * Holds one route step: start and end coordinate lists, a distance, a duration in seconds and a
 * geometry offset. Missing lists default to empty, the numbers to null.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Steps(
    @Json(name = "end")
    val end: List<Double>? = emptyList(),
    @Json(name = "start")
    val start: List<Double>? = emptyList(),
    @Json(name = "distance")
    val distance: Double? = null,
    @Json(name = "duration_seconds")
    val durationSeconds: Double? = null,
    @Json(name = "geometry_offset")
    val geometryOffset: Double? = null
) : Serializable
