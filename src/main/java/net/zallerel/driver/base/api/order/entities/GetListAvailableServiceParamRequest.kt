/*
 * Query for available services by unit, vehicle model, pickup points and service types. Omitted
 * list fields default to empty mutable lists, and the other fields default to null.
 */
package net.zallerel.driver.base.api.order.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import net.zallerel.driver.base.entity.Point

@JsonClass(generateAdapter = true)
data class GetListAvailableServiceParamRequest(
    @Json(name = "unit_id") val unitId: String? = null,
    @Json(name = "vehicle_model") val vehicleModel: String? = null,
    @Json(name = "pickups") val pickups: List<Point>? = mutableListOf(),
    @Json(name = "service_types") val serviceTypes: List<String>? = mutableListOf()
)
