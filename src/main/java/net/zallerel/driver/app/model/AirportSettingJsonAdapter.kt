/*
 * Converts AirportSetting to and from a JSON object with the key enable_airport_slot. fromJson
 * walks the object and reads that key through a nullable Boolean adapter. A bit mask records
 * whether the key was seen, and that mask chooses between the plain constructor and a cached
 * reflective default-argument constructor. toJson writes the single field back under the same key.
 */
package net.zallerel.driver.app.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AirportSettingJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AirportSetting>() {
    private val options: JsonReader.Options = JsonReader.Options.of("enable_airport_slot")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enableAirportSlot")

    @Volatile
    private var constructorRef: Constructor<AirportSetting>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AirportSetting)"

    override fun fromJson(reader: JsonReader): AirportSetting {
        var enableAirportSlot: Boolean? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    enableAirportSlot = nullableBooleanAdapter.fromJson(reader)
                    // Clearing bit 0 marks the property as present, so an explicit JSON null
                    // yields null rather than the declared default of false.
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        if (mask == (0xfffffffe.toInt())) {
            return AirportSetting(
                enableAirportSlot = enableAirportSlot,
            )
        }
        // Reached only when the key was absent. Bit 0 is still set, which tells the Kotlin
        // default-argument constructor to substitute false.
        val localConstructor = constructorRef
        ?: AirportSetting::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, Integer::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { constructorRef = it }
        return localConstructor.newInstance(
            enableAirportSlot,
            mask,
            /*DefaultConstructorMarker*/null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: AirportSetting?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enable_airport_slot")
        nullableBooleanAdapter.toJson(writer, value_.enableAirportSlot)
        writer.endObject()
    }
}
