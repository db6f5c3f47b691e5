/*
 * A serializable Moshi request body that carries an id, a device_id and a list of LocationObject
 * entries. The two strings default to empty and the list defaults to an empty ArrayList.
 */
package net.zallerel.driver.base.entity

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
@Keep
data class TrackingLocationRequest (

        @Json(name = "id")
        val id: String? = "",

        @Json(name = "device_id")
        val device_id: String? = "",

        @Json(name = "locations")
        val locations: List<LocationObject>? = ArrayList()

) : Serializable

{
        // Lists all three properties, with the locations printed through the list's own toString.
        override fun toString(): String {
                return "TrackingLocationRequest(id=$id, device_id=$device_id, locations=$locations)"
        }
}
