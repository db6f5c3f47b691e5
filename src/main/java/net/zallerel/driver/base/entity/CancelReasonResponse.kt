/*
 * Holds the CancelReason list from the "data" key, empty by default, alongside BaseResponse's
 * fields.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import net.zallerel.driver.base.api.common.BaseResponse

@JsonClass(generateAdapter = true)
data class CancelReasonResponse(@Json(name = "data") val data: List<CancelReason>? = emptyList()) : BaseResponse()
