/*
 * Data class with two nullable properties defaulting to 0.65 and false. @JvmField exposes
 * remoteFaceId to Java as a field rather than a getter.
 */
package net.zallerel.driver.app.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FaceIDConfig(
    @Json(name = "match_rate") val matchRate: Float? = 0.65f,
    @JvmField
    @Json(name = "remote_faceId") val remoteFaceId: Boolean? = false,
)
