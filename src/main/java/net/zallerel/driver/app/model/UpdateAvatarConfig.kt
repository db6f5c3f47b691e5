/*
 * Carries the profile avatar flag parsed from JSON, defaulting to false when absent.
 */
package net.zallerel.driver.app.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateAvatarConfig(
    @JvmField
    @Json(name = "enableProfileAvatar")
    val enableProfileAvatar: Boolean = false
)
