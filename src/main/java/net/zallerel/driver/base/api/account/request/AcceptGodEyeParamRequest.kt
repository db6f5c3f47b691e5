/*
 * Request body holding one order id, sent under the JSON key order_id.
 */
package net.zallerel.driver.base.api.account.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AcceptGodEyeParamRequest(@Json(name = "order_id") val orderId: String)
