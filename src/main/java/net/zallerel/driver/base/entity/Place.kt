/*
 * Decodes a map search result with Moshi's generated adapter, with every field nullable and
 * defaulting to null. Place keeps only a summary and reuses Detail.Attribute for its two attribute
 * lists, while Detail carries the full record. name is a var in both Place and Detail, so it can
 * be replaced after decoding while the other fields stay fixed. address is simply label under
 * another name.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import net.zallerel.driver.base.entity.parking.airport.AirportPickingUpAreaResponse

/**
 * A place from the map search. itemPort is set for an airport pickup area.
 */
@JsonClass(generateAdapter = true)
data class Place(
    @Json(name = "name") var name: String? = null,
    @Json(name = "label") val label: String? = null,
    @Json(name = "place_id") val placeId: String? = null,
    @Json(name = "latitude") val latitude: Double? = null,
    @Json(name = "longitude") val longitude: Double? = null,
    @Json(name = "place_attributes") val placeAttributes: List<Detail.Attribute>? = null,
    @Json(name = "dynamic_attributes") val dynamicAttributes: List<Detail.Attribute>? = null,
    @Json(name = "itemPort") val itemPort: AirportPickingUpAreaResponse.ItemPort? = null,
) : Serializable {

    /** The full address text of the place: its label. */
    val address: String? get() = label

    /**
     * The full place record, decoded independently of Place; keys are matched by name, so the
     * order of fields here does not matter. enable and isVerified are Boolean?, so a missing value
     * reads as null, not false.
     */
    @JsonClass(generateAdapter = true)
    data class Detail(
        @Json(name = "id") val id: Int? = null,
        @Json(name = "place_id") val placeId: String? = null,
        @Json(name = "acronym_name") val acronymName: String? = null,
        @Json(name = "address") val address: String? = null,
        @Json(name = "name") var name: String? = null,
        @Json(name = "name_en") val nameEn: String? = null,
        @Json(name = "longitude") val longitude: Double? = null,
        @Json(name = "latitude") val latitude: Double? = null,
        @Json(name = "geofence") val geofence: String? = null,
        @Json(name = "country") val country: Int? = null,
        @Json(name = "street_number") val streetNumber: String? = null,
        @Json(name = "postal_code") val postalCode: String? = null,
        @Json(name = "location_type") val locationType: String? = null,
        @Json(name = "label") val label: String? = null,
        @Json(name = "label_en") val labelEn: String? = null,
        @Json(name = "source") val source: String? = null,
        @Json(name = "enable") val enable: Boolean? = null,
        @Json(name = "short_name") val shortName: String? = null,
        @Json(name = "short_name_en") val shortNameEn: String? = null,
        @Json(name = "visit") val visit: Int? = null,
        @Json(name = "country_code") val countryCode: String? = null,
        @Json(name = "is_verified") val isVerified: Boolean? = null,
        @Json(name = "introduce") val introduce: String? = null,
        @Json(name = "place_attributes") val placeAttributes: List<Attribute>? = null,
        @Json(name = "dynamic_attributes") val dynamicAttributes: List<Attribute>? = null,
    ) : Serializable {

        // A key and value pair; lists of them keep the server's order and any repeated keys as
        // sent.
        @JsonClass(generateAdapter = true)
        data class Attribute(
            @Json(name = "key") val key: String? = null,
            @Json(name = "value") val value: String? = null,
        ) : Serializable
    }

    /**
     * Only driver_id is read. It is distinct from OrderTransaction.Vehicle despite the same simple
     * name, so code that uses both must qualify them.
     */
    @JsonClass(generateAdapter = true)
    data class Vehicle(
        @Json(name = "driver_id") val driverId: String? = null,
    ) : Serializable
}
