/*
 * An authentication response that wraps a required OauthToken in data and extends BaseResponse.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import net.zallerel.driver.base.api.common.BaseResponse

@JsonClass(generateAdapter = true)
data class AuthResponse(
    @Json(name = "data")
    val data: OauthToken
) : BaseResponse()
