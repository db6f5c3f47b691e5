/*
 * Request body with a required checkin_status string and a required checkin_matching_rate float.
 */
package net.zallerel.driver.base.api.account.request.faceId

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckInRequest(
    @Json(name = "checkin_status")
    val checkInStatus: String,
    @Json(name = "checkin_matching_rate")
    val checkInMatchingRate: Float
)
