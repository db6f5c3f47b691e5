/*
 * Holds the Item list read from the JSON "data" key, empty by default.
 */
package net.zallerel.driver.app.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeConfig(
    @Json(name = "data") val data: List<Item> = ArrayList()
)
