package net.zallerel.driver.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Entity for language version configuration
 */
@JsonClass(generateAdapter = true)
data class LanguageConfig(

    @Json(name = "language")
    val language: String? = null,

    @Json(name = "version")
    val version: Int? = null,
)
