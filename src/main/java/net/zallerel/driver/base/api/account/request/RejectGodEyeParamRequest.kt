/*
 * Request body holding one rejection reason, sent under the JSON key reason.
 */
package net.zallerel.driver.base.api.account.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RejectGodEyeParamRequest(@Json(name = "reason") val reason: String)
