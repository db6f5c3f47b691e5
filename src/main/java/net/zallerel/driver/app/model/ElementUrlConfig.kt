/*
 * Data class wrapping a list of Item read from the JSON key "data", empty by default.
 */
package net.zallerel.driver.app.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ElementUrlConfig(
    @Json(name = "data") val data: List<Item> = arrayListOf(),
)
