/*
 * Nullable request fields for an order id, service id and start time, each defaulting to null and
 * serialized under its snake_case Json name.
 */
package net.zallerel.driver.base.api.order.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EstimateRideRoadParamRequest(@Json(name = "order_id") val orderId: String? = null,
                                        @Json(name="service_id") val serviceId: Int? = null,
                                        @Json(name = "start_time") val startTime: Long? = null)
