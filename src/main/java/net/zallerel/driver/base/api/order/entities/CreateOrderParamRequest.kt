/*
 * Request body for creating an order: an optional service id and service type plus a list of
 * places, each with name, coordinates, address details, place id and a type. Every property has a
 * default, so a JSON body may leave any key out.
 */
package net.zallerel.driver.base.api.order.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateOrderParamRequest(
    @Json(name = "service_id") val serviceId: Int? = null,
    @Json(name = "service_type") val serviceType: String? = null,
    @Json(name = "points") val points: List<PlaceParamRequest>? = ArrayList()
) {
    /**
     * When a place is built without a type, including from JSON lacking "type", it defaults to
     * "PICK UP".
     */
    @JsonClass(generateAdapter = true)
    data class PlaceParamRequest(
        @Json(name = "name") val name: String? = null,
        @Json(name = "latitude") val latitude: Double? = null,
        @Json(name = "longitude") val longitude : Double? = null,
        @Json(name = "address") val address: String? = null,
        @Json(name = "place_id") val placeId: String? = null,
        @Json(name = "short_address") val shortAddress: String? = null,
        @Json(name = "type") val type: String? = "PICK UP"
    )
}
