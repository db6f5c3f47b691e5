/*
 * Moshi model for media JSON; all fields are optional, and the status key fills code.
 */
package net.zallerel.driver.base.entity.chat.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Media(
    @Json(name = "url") val url: String? = null,
    @Json(name = "key") val key: String? = null,
    @Json(name = "status") val code: Int? = null,
    @Json(name = "resize_list") val resizeList: String? = null,
)
