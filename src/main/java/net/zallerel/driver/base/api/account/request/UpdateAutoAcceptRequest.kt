/*
 * Holds the one auto_accept flag sent as a JSON body, and is true when built without an argument.
 */
package net.zallerel.driver.base.api.account.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateAutoAcceptRequest(
    @Json(name = "auto_accept") val auto_accept: Boolean = true
)
