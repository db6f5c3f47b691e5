/*
 * Describes an update prompt: a link kept under updateUrl, a minimum version number and a force
 * flag.
 */
package net.zallerel.driver.app.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateConfig(
    @Json(name = "updateUrl")
    val linkUpdate: String? = null,
    @Json(name = "minVersion")
    val minVersion: Long = 0L,
    @Json(name = "forceUpdate")
    val forceUpdate: Boolean = false
)
