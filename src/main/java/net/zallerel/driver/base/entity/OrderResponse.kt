/*
 * Response body carrying one required Order under the data key, plus inherited BaseResponse
 * fields.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import net.zallerel.driver.base.api.common.BaseResponse

@JsonClass(generateAdapter = true)
data class OrderResponse(
    @Json(name = "data")
    val data: Order
) : BaseResponse()
