/*
 * Response to order creation, carrying only an optional id string that defaults to null.
 */
package net.zallerel.driver.base.api.order.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateOrderResponse(
    @Json(name = "id") val id: String? = null,
)
