/*
 * Menu made of Item entries; an absent items key gives an empty list.
 */
package net.zallerel.driver.app.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MenuConfig(
    @Json(name = "items") val items: List<Item> = ArrayList(),
)
