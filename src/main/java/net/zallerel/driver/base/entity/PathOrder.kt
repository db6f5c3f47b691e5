/*
 * Holds a type with a default, plus an untyped address and an AddonOrder for addons, all nullable.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PathOrder(
	@Json(name = "type")
	val type: String? = "",
	@Json(name = "address")
	val address: Any?,
    @Json(name = "addons")
    val addons: AddonOrder?
)
