/*
 * Result of the upload request, with optional url, key and link strings.
 */
package net.zallerel.driver.base.api.media

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaResponse(
    @Json(name = "url") val url: String? = null,
    @Json(name = "key") val key: String? = null,
    @Json(name = "link") val link: String? = null
)
