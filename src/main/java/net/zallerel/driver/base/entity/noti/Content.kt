/*
 * Holds a nullable Long key and optional Title, Media, Action and MessageDetail parts, each mapped
 * to the JSON name matching its property.
 */
package net.zallerel.driver.base.entity.noti

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Content(
        @Json(name = "key") val key: Long?,
        @Json(name = "title") val title: Title?,
        @Json(name = "media") val media: Media?,
        @Json(name = "action") val action: Action?,
        @Json(name = "message") val message: MessageDetail?
) : Serializable
