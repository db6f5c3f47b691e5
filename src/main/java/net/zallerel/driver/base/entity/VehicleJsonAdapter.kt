/*
 * Reads and writes Vehicle as a JSON object with five string keys. It tracks which keys appeared
 * in a bitmask, so absent ones fall back to the class's null defaults. Parsing keeps the raw
 * "type" string, and mapping it to a Vehicle.Type happens later inside Vehicle. Writing emits
 * typeStr, so a vehicle whose type fell back to CAR is written with its original string or null.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class VehicleJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Vehicle>() {
    /**
     * Position n in this list selects when branch n in fromJson and bit 1 shl n of mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("make", "model", "vehicle_color_name", "license_plate", "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "make")

    /**
     * Cached after the first parse that lacks a key; a racing first call may repeat the lookup,
     * which yields an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Vehicle>? = null

    override fun toString(): kotlin.String = buildString(29) { append("GeneratedJsonAdapter(Vehicle)") }

    override fun fromJson(reader: JsonReader): Vehicle {
        reader.beginObject()
        // -1 has every bit set; each key read clears its own bit, even when its value is JSON
        // null.
        var mask0 = -1
        var make: String? = null
        var model: String? = null
        var vehicleColorName: String? = null
        var licensePlate: String? = null
        var type: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not in options are skipped together with their value, however deeply
                    // nested that value is.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    make = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    model = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    vehicleColorName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    licensePlate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    // Stored raw; no check against the Vehicle.Type values happens here.
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 means bits 0 to 4 are all cleared, that is, all five keys were present.
        // Example: {"make":"X","type":"bike"} leaves mask0 at 0xffffffee, so the reflective path
        // runs and model, vehicleColorName and licensePlate take their null defaults.
        if (mask0 == 0xffffffe0.toInt()) {
            return Vehicle(
                make,
                model,
                vehicleColorName,
                licensePlate,
                type,
            )
        } else {
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                localConstructor = Vehicle::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java,
                )
                this.constructorRef = localConstructor
            }
            // Bits still set in mask0 choose the parameters to default, and null fills the marker
            // slot.
            return localConstructor.newInstance(
                make,
                model,
                vehicleColorName,
                licensePlate,
                type,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Vehicle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("make")
        this.nullableStringAdapter.toJson(writer, value_.make)
        writer.name("model")
        this.nullableStringAdapter.toJson(writer, value_.model)
        writer.name("vehicle_color_name")
        this.nullableStringAdapter.toJson(writer, value_.vehicleColorName)
        writer.name("license_plate")
        this.nullableStringAdapter.toJson(writer, value_.licensePlate)
        writer.name("type")
        // Writes typeStr rather than the resolved type, so a parsed string round-trips unchanged.
        this.nullableStringAdapter.toJson(writer, value_.typeStr)
        writer.endObject()
    }
}
