/*
 * A single flag read from the "enableIgnoreWhenOffline" JSON key, false when the key is absent.
 */
package net.zallerel.driver.app.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IgnoreDispatchWhenOfflineConfig(
    @Json(name = "enableIgnoreWhenOffline") val enableIgnoreWhenOffline: Boolean = false
)
