package net.zallerel.driver.app.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Serializable [net.zallerel.driver.app.model.DisableAddonsConfig] entity.
 */
@JsonClass(generateAdapter = true)
data class DisableAddonsConfig(
    @Json(name = "disable_addons") val disableAddons: String? = "",
    @Json(name = "group_names") val groupNames: List<String>? = ArrayList()
)
