/*
 * Holds a nullable mutable string-to-string map from the JSON key data, extending BaseResponse.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import net.zallerel.driver.base.api.common.BaseResponse

@JsonClass(generateAdapter = true)
data class LanguageResponse(
    @Json(name = "data")
    val `data`: MutableMap<String, String>?
) : BaseResponse()
