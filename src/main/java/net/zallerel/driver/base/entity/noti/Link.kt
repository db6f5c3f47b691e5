/*
 * Holds nullable bg, type, text and color strings plus optional UrlDetail and CopyText values,
 * each mapped to the JSON name of its property.
 */
package net.zallerel.driver.base.entity.noti

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Link(
        @Json(name = "bg") val bg: String?,
        @Json(name = "type") val type: String?,
        @Json(name = "text") val text: String?,
        @Json(name = "url") val url: UrlDetail?,
        @Json(name = "color") val color: String?,
        @Json(name = "copyText") val copyText: CopyText?
) : Serializable
