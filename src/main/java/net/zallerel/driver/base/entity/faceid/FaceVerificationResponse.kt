/*
 * Holds a face enrollment and check-in record decoded by Moshi from snake_case keys. When a key is
 * missing, numbers fall back to 0 or 0.0, strings to null, and maxAttempt to 3. An explicit JSON
 * null still yields null.
 */
package net.zallerel.driver.base.entity.faceid

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FaceVerificationResponse(
    @Json(name = "id") val id: Int? = 0,
    @Json(name = "user_id") val userId: String? = null,
    @Json(name = "enrollment_status") val enrollmentStatus: String? = null,
    @Json(name = "enrollment_time") val enrollmentTime: Long? = 0,
    @Json(name = "enrollment_matching_rate") val enrollmentMatchingRate: Double? =0.0,
    @Json(name = "checkin_status") val checkinStatus: String? = null,
    @Json(name = "checkin_time") val checkinTime: Long? =0,
    @Json(name = "checkin_matching_rate") val checkinMatchingRate: Double? =0.0,
    @Json(name = "checkin_attempt") val checkinAttempt: Int?=0,
    @Json(name = "created_at") val createdAt: String?=null,
    @Json(name = "updated_at") val updatedAt: String?=null,
    @Json(name = "max_attempt") val maxAttempt: Int? =3
)
