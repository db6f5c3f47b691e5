/*
 * Holds an optional code, latitude and longitude, each defaulting to null and named the same in
 * JSON.
 */
package net.zallerel.driver.base.api.order.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AcceptOrderNowParamRequest (
    @Json(name = "code")
    val code: String? = null,
    @Json(name = "latitude")
    val latitude: Double? = null,
    @Json(name = "longitude")
    val longitude: Double? = null,
)
