/*
 * Not a data class, so instances compare by identity; both JSON fields are required.
 */
package net.zallerel.driver.base.api.account.request.faceId

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EnrolRequest(
    @Json(name = "enrollment_status")
    val enrollmentStatus: String,
    @Json(name = "enrollment_matching_rate")
    val enrollmentMatchingRate: Float
)
