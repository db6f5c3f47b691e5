/*
 * Converts JoinAirportResponse to and from a JSON object with one optional Boolean field, "data".
 * fromJson reads the value through a nullable Boolean adapter and records in a bit mask whether
 * the key appeared. If the key appeared, it builds the object directly; if not, it uses the
 * defaults constructor cached in constructorRef.
 */
package net.zallerel.driver.base.entity.parking.airport

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class JoinAirportResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JoinAirportResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("data"))

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<JoinAirportResponse>? = null

    /**
     * 41 is the exact length of the result: 21 prefix characters, 19 for the type name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("JoinAirportResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): JoinAirportResponse {
        var data: Boolean? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000001).inv()
                }
            }
        }
        reader.endObject()
        // Reading "data" clears bit 0 and leaves 0xfffffffe, so {"data": true} or {"data": null}
        // takes this path. With {}, the mask stays -1 and data takes its default of null.
        if (mask0 == (0xfffffffe).toInt()) {
            // All parameters with defaults are present.
            return JoinAirportResponse(
                    data = data
            )
        }
        // Some parameters are absent; create the instance through the synthetic defaults constructor.
        var localConstructor: Constructor<JoinAirportResponse>? = this.constructorRef
        if (localConstructor == null) {
            // The parameters follow the Kotlin defaults constructor: the data value, an int mask
            // whose set bits select defaults, and a marker argument that is passed as null.
            localConstructor = JoinAirportResponse::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        val instance =         localConstructor.newInstance(
                data,
                mask0,
                null
        )
        return instance
    }

    /**
     * The "data" name is always written; what happens to a null value is left to the writer's null
     * handling.
     */
    override fun toJson(writer: JsonWriter, value: JoinAirportResponse?) {
        if (value == null) {
            throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        this.nullableBooleanAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
