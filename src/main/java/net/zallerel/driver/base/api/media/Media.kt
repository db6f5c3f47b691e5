/*
 * A Moshi model with three optional strings; a missing or null JSON field leaves its property
 * null.
 */
package net.zallerel.driver.base.api.media

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Media(
    @Json(name = "url") val url: String? = null,
    @Json(name = "key") val key: String? = null,
    @Json(name = "resize_list") val resizeList: String? = null
)
