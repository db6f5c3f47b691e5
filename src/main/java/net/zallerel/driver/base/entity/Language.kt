package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonClass

/**
 * All five properties are non-null with no defaults, so each JSON key is required.
 */
@JsonClass(generateAdapter = true)
data class Language(

    val keyId: String,

    val lang: String,

    val value: String,

    val screen: String,

    val version: Int
)
