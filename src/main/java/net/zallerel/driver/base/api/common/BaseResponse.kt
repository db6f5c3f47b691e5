/*
 * Open Moshi model for a response code and message; both stay empty strings until the JSON
 * supplies them.
 */
package net.zallerel.driver.base.api.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class BaseResponse {
    @Json(name = "code")
    var code: String? = ""

    @Json(name = "message")
    var message: String? = ""
}
