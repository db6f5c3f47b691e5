/*
 * Request body holding one favorite_destination object: a required enable flag plus an optional
 * address and coordinates, each of which may be null.
 */
package net.zallerel.driver.base.api.account.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateFavoriteDestinationRequest(
    @Json(name = "favorite_destination") val favoriteDestination: Param
) {
    @JsonClass(generateAdapter = true)
    data class Param(
        @Json(name = "enable")  val enable: Boolean,
        @Json(name = "address") val address: String?,
        @Json(name = "lat")     val lat: Double?,
        @Json(name = "lng")     val lng: Double?,
    )
}
