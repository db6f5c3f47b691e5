/*
 * Holds the country list under the "data" key; code and message come from BaseResponse.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import net.zallerel.driver.base.api.common.BaseResponse

@JsonClass(generateAdapter = true)
data class CountryResponse(
    @Json(name = "data")
    val data: List<CountryData>?
) : BaseResponse()
