/*
 * Wraps a list of LanguageConfig entries; an absent data key gives an empty list.
 */
package net.zallerel.driver.app.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LanguageDataConfig(
    @Json(name = "data") val data: List<LanguageConfig> = ArrayList(),
)
