/*
 * Moshi-serialisable body of nullable latitude and longitude, posted by
 * PlaceApi.getListVehicleNearPlace.
 */
package net.zallerel.driver.base.api.place

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationParamRequest(
    @Json(name = "latitude")
    val latitude: Double? = null,
    @Json(name = "longitude")
    val longitude: Double? = null
)
