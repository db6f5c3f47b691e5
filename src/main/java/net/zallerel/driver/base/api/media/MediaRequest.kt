/*
 * Body sent when asking for a photo upload: folders, filename and is_public, all optional strings.
 */
package net.zallerel.driver.base.api.media

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaRequest(
    @Json(name = "folders") val folders: String? = null,
    @Json(name = "filename") val filename: String? = null,
    @Json(name = "is_public") val isPublic: String? = null
)
