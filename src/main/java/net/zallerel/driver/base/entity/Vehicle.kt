/*
 * Holds a vehicle's make, model, colour, plate and raw type string as mutable JSON-mapped fields,
 * and turns the raw type into a Type when it is first read.
 */
package net.zallerel.driver.base.entity

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
@Keep
data class Vehicle(
    @Json(name = "make")
    var make: String? = null,

    @Json(name = "model")
    var model: String? = null,

    @Json(name = "vehicle_color_name")
    var vehicleColorName: String? = null,

    @Json(name = "license_plate")
    var licensePlate: String? = null,

    @Json(name = "type")
    var typeStr: String? = null
) : Serializable {
    /**
     * Resolved once, on first access, then cached. "Bike" gives BIKE, while "truck" or null gives
     * CAR. Changing typeStr afterwards does not change type.
     */
    val type: Type by lazy {
        typeStr?.fromValue() ?: Type.CAR
    }

    companion object {
        /** Finds the [Type] whose value matches this string, ignoring case. */
        fun String.fromValue(): Type? = Type.entries.find { it.value.equals(this, true) }

        /** The same match for callers outside an extension scope: Vehicle.fromValue("bike"). */
        @JvmName("typeOf")
        fun fromValue(value: String): Type? = value.fromValue()
    }

    @Keep
    enum class Type(val value: String) : Serializable {
        BIKE("bike"),
        CAR("car");
    }
}
