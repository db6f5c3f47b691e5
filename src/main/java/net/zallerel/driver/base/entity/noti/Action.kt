/*
 * Holds an optional Url, an optional Link list and two nullable flags, mapped to JSON under
 * identical names.
 */
package net.zallerel.driver.base.entity.noti

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Action(
        @Json(name = "url") val url: Url?,
        @Json(name = "hasUrl") val hasUrl: Boolean?,
        @Json(name = "links") val links: List<Link>?,
        @Json(name = "hasLinks") val hasLinks: Boolean?
) : Serializable
