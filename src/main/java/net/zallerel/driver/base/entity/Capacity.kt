/*
 * Holds three nullable integer counts read from snake_case keys, each 0 when its key is absent.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Capacity(
    @Json(name = "max_value") val maxValue: Int? = 0,
    @Json(name = "current_value") val currentValue: Int? = 0,
    @Json(name = "rest_value") val restValue: Int? = 0
)
