/*
 * Language entry from JSON; both properties default to null, so an absent key and a null key give
 * the same result.
 */
package net.zallerel.driver.app.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LanguageConfig(
    @Json(name = "language") val language: String? = null,
    @Json(name = "version") val version: Int? = null
)
