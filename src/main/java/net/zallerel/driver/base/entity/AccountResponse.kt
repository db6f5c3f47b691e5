/*
 * Wraps an Account under the "data" key; other response fields come from BaseResponse.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import net.zallerel.driver.base.api.common.BaseResponse

@JsonClass(generateAdapter = true)
data class AccountResponse(@Json(name = "data") val data: Account) : BaseResponse()
