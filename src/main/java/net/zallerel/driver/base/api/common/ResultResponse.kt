/*
 * Wraps one typed payload read from the JSON data field.
 */
package net.zallerel.driver.base.api.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResultResponse<out T>(
    @Json(name = "data")
    val data: T
)
