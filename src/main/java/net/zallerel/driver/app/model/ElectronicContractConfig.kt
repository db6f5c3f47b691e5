/*
 * Data class holding a url string and an enable flag, each with a default that applies when the
 * JSON leaves it out.
 */
package net.zallerel.driver.app.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ElectronicContractConfig(
    @Json(name = "url") val url: String = "",
    @Json(name = "enable") val enable: Boolean = false,
)
