/*
 * Models the airport pickup-area payload as Moshi-mapped data with optional pagination, a list of
 * item ports and coordinates. It also turns the ports into other app types: toPlaces wraps each
 * non-null port in a Place, and ItemPort.toItemPortEntity flattens one port into string arguments
 * for ItemPortEntity.
 */
package net.zallerel.driver.base.entity.parking.airport

import androidx.annotation.Keep
import app.data.queue.ItemPortEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import net.zallerel.driver.base.entity.Location
import net.zallerel.driver.base.entity.Place

@JsonClass(generateAdapter=true) @Keep data class AirportPickingUpAreaResponse(@Json(name = "paginate") val paginate: PaginateResponse? = null, @Json(name = "itemPort") val itemPort: List<ItemPort?>? = null, @Json(name = "lat") val lat: Double? = null, @Json(name = "lng") val lng: Double? = null) : Serializable {
    /**
     * A null itemPort gives an empty list, and null elements are dropped while the order is kept,
     * so [port, null, port] yields two Places; lat, lng and paginate are not used here.
     */
    fun toPlaces(): List<Place> {
        val places = mutableListOf<Place>()
        itemPort?.forEach { item ->
            item?.let {
                places.add(
                    Place(
                        itemPort = it,
                    )
                )
            }
        }
        return places
    }

    @JsonClass(generateAdapter=true) @Keep data class ItemPort(@Json(name = "id") val id: String? = null, @Json(name = "name") val name: String? = null, @Json(name = "geofence_id") val geofenceId: String? = null, @Json(name = "slot") val slot: Int? = null, @Json(name = "current_queue_size") val currentQueueSize: Int? = null, @Json(name = "max_queue_size") val maxQueueSize: Int? = null, @Json(name = "locations") val locations: List<Location>? = null) : Serializable {
        /**
         * Missing id, name and geofenceId become empty strings and missing queue sizes become "0",
         * so currentQueueSize = null with maxQueueSize = 12 passes "0" and "12"; the last two
         * arguments are fixed literals and locations is not passed on.
         */
        fun toItemPortEntity(): ItemPortEntity {
            return ItemPortEntity(
                id ?: "",
                name ?: "",
                geofenceId ?: "",
                slot.toString(),
                (currentQueueSize ?: 0).toString(),
                (maxQueueSize ?: 0).toString(),
                "Unidentify",
                "",
            )
        }
    }

    @JsonClass(generateAdapter=true) @Keep data class PaginateResponse(@Json(name = "limit") val limit: Int? = null, @Json(name = "total") val total: Int? = null, @Json(name = "offset") val offset: Int? = null) : Serializable
}
