/*
 * Request body holding one required status string, sent under key status.
 */
package net.zallerel.driver.base.api.account.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateStatusRequest(
    @Json(name = "status")
    val status: String,
)
