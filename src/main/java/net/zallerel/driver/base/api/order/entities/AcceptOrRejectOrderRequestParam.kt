/*
 * Holds one optional order id, mapped to the JSON key order_id and defaulting to null.
 */
package net.zallerel.driver.base.api.order.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AcceptOrRejectOrderRequestParam(
	@Json(name = "order_id")
	val orderId: String? = null
)
