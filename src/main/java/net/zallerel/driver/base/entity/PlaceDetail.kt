/*
 * Holds a place's label, id, coordinates and address parts, all nullable and defaulting to null,
 * so any key may be missing from the JSON.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaceDetail(
        @Json(name = "label")
        val label: String? = null,
        @Json(name = "place_id")
        val placeId: String? = null,
        @Json(name = "longitude")
        val longitude: Double? = null,
        @Json(name = "latitude")
        val latitude: Double? = null,
        @Json(name = "address_number")
        val addressNumber: String? = null,
        @Json(name = "street")
        val street: String? = null,
        @Json(name = "neighborhood")
        val neighborhood: String? = null,
        @Json(name = "municipality")
        val municipality: String? = null,
        @Json(name = "sub_region")
        val subRegion: String? = null,
        @Json(name = "country")
        val country: String? = null,
        @Json(name = "postal_code")
        val postalCode: String? = null
)
