/*
 * Moshi model for a JSON body with an optional error string.
 */
package net.zallerel.driver.base.entity.chat.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Error(
    @Json(name = "error") val error: String? = null,
    )
