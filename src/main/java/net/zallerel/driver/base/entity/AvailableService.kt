/*
 * Models an available service as Moshi decodes it from JSON. It holds the service itself with its
 * pickup, drop-off and general areas, its 3D map icon and flags, plus its group and its hours.
 * Every property is nullable and bound to a snake_case key by @Json. generateAdapter = true has
 * Moshi build a separate adapter for each annotated class, such as AvailableServiceJsonAdapter.
 * Keys missing from the JSON take the declared defaults, while keys present with a JSON null
 * become null.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Nested objects default to empty instances and the list defaults to an empty ArrayList. So a
 * payload without "service" still yields a non-null Service whose fields are all null. Only an
 * explicit "service": null leaves the property null.
 */
@JsonClass(generateAdapter = true)
data class AvailableService(

    @Json(name = "service")                         val service: Service? = Service(),
    @Json(name = "service_group")                   val serviceGroup: ServiceGroup? = ServiceGroup(),
    @Json(name = "service_hours")                   val serviceHours: List<ServiceHour?>? = ArrayList()

) {

    /**
     * The three area lists share one id/name shape. Display name, type, travel mode, icon URL and
     * description URL are free strings that these classes never check.
     */
    @JsonClass(generateAdapter = true)
    data class Service(
        @Json(name = "id")                             val id: Int? = null,
        @Json(name = "ordering")                       val ordering: Int? = null,
        @Json(name = "available_pickup_areas")          val availablePickupAreas: List<AvailablePickupAreas?>? = ArrayList(),
        @Json(name = "available_dropoff_areas")         val availableDropoffAreas: List<AvailableDropoffAreas?>? = ArrayList(),
        @Json(name = "display_name")                    val displayName: String? = null,
        @Json(name = "service_type")                    val serviceType: String? = null,
        @Json(name = "icon_url")                        val iconUrl: String? = null,
        @Json(name = "description")                     val description: String? = null,
        @Json(name = "available_areas")                 val availableAreas: List<AvailableAreas?>? = ArrayList(),
        @Json(name = "map_icon_3d")                     val mapIcon3d: MapIcon3d? = MapIcon3d(),
        @Json(name = "scheduling_enabled")              val schedulingEnabled: Boolean? = null,
        @Json(name = "enable")                          val enable: Boolean? = null,
        @Json(name = "description_url")                 val descriptionUrl:String? = null,
        @Json(name = "short_description")               val shortDescription:String? = null,
        @Json(name = "travel_mode")                     val travelMode:String? = null,
        @Json(name = "vehicle_models")                  val vehicleModels:List<String?>? = ArrayList()

    ) {


        // AvailableAreas, AvailableDropoffAreas and AvailablePickupAreas have the same fields but
        // stay separate types. An element of one list therefore cannot be passed where another
        // list's element type is expected.
        @JsonClass(generateAdapter = true)
        data class AvailableAreas(
            @Json(name = "id")                             val id: Int? = null,
            @Json(name = "name")                           val name: String? = null
        )

        @JsonClass(generateAdapter = true)
        data class AvailableDropoffAreas(
            @Json(name = "id")                             val id:Int? = null,
            @Json(name = "name")                           val name: String? = null
        )

        @JsonClass(generateAdapter = true)
        data class AvailablePickupAreas(
            @Json(name = "id")                             val id: Int? = null,
            @Json(name = "name")                           val name: String? = null
        )

        // Wraps only the icon's URL under the "url" key. The default MapIcon3d() that Service
        // starts with has a null url.
        @JsonClass(generateAdapter = true)
        data class MapIcon3d(
            @Json(name = "url")                             val url: String? = null
        )
    }
    /**
     * Its ordering is a nullable Int, like Service.ordering. Nothing in these classes sorts by
     * either value.
     */
    @JsonClass(generateAdapter = true)
    data class ServiceGroup(
        @Json(name = "id")                                  val id: Int? = null,
        @Json(name = "name")                                val name: String? = null,
        @Json(name = "ordering")                                val ordering: Int? = null
    )
    class ServiceHour
}
