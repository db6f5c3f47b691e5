/*
 * Converts between JSON objects holding a single driver_id string and Place.Vehicle. fromJson
 * ignores every other key. If driver_id appeared, even as null, it calls the constructor directly;
 * otherwise the reflective defaults constructor fills driverId with its declared default. toJson
 * always writes driver_id and leaves null handling to the writer.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Place_VehicleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Place.Vehicle>() {
    private val options: JsonReader.Options = JsonReader.Options.of("driver_id")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "driverId"
    )

    @Volatile
    private var constructorRef: Constructor<Place.Vehicle>? = null
    override fun fromJson(reader: JsonReader): Place.Vehicle {
        var stringValue: String? = null
        // Only bit 0 matters here: it is cleared when driver_id is read, so -2 means the key was
        // present and -1 means it was absent.
        var constructorMask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    stringValue = stringAdapter.fromJson(reader)
                    constructorMask = constructorMask and -2
                }
            }
        }
        reader.endObject()
        if (constructorMask == -2) {
            return Place.Vehicle(stringValue)
        }
        // Reached only when driver_id was missing. The constructor is found once, cached in the
        // volatile field and called with mask -1, so Kotlin uses the default.
        val constructor = constructorRef ?: Place.Vehicle::class.java.getDeclaredConstructor(
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        val instance: Place.Vehicle = constructor.newInstance(stringValue, constructorMask, null)
        return instance
    }

    override fun toJson(writer: JsonWriter, value: Place.Vehicle?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("driver_id")
        stringAdapter.toJson(writer, value.driverId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Place.Vehicle)"
    }
}
