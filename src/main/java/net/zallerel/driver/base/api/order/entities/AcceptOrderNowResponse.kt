/*
 * Holds one optional order id read from the JSON key order_id, null by default.
 */
package net.zallerel.driver.base.api.order.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AcceptOrderNowResponse (
    @Json(name = "order_id")
    val orderId: String? = null,
)
