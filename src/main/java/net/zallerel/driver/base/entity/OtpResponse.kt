/*
 * Carries an optional OtpData under the JSON key data and extends BaseResponse.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import net.zallerel.driver.base.api.common.BaseResponse

@JsonClass(generateAdapter = true)
data class OtpResponse(
	@Json(name = "data")
	val data: OtpData?
) : BaseResponse()
