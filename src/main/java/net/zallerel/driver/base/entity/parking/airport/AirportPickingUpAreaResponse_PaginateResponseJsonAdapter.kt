/*
 * Converts AirportPickingUpAreaResponse.PaginateResponse to and from a JSON object with three
 * optional integer fields: "limit", "total" and "offset". fromJson reads each known name through
 * one shared nullable Int adapter. For each field it reads, it clears one bit of a mask. The
 * finished mask decides whether to call the plain constructor or a defaults constructor found by
 * reflection and cached in constructorRef. toJson writes the three names in a fixed order.
 */
package net.zallerel.driver.base.entity.parking.airport

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class AirportPickingUpAreaResponse_PaginateResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AirportPickingUpAreaResponse.PaginateResponse>() {
    /**
     * The order must match the when branches in fromJson: selectName returns 0 for "limit", 1 for
     * "total" and 2 for "offset".
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("limit",
            "total", "offset"))

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "limit")

    @Volatile
    private var constructorRef: Constructor<AirportPickingUpAreaResponse.PaginateResponse>? = null

    /**
     * The capacity of 67 is the exact length of the result: 21 characters of prefix, 45 for the
     * type name and one closing parenthesis.
     */
    override fun toString(): String = buildString(67) {
        append("GeneratedJsonAdapter(").append("AirportPickingUpAreaResponse.PaginateResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): AirportPickingUpAreaResponse.PaginateResponse {
        var limit: Int? = null
        var total: Int? = null
        var offset: Int? = null
        // Starts with every bit set, and a set bit means the matching parameter takes its declared
        // default. A field sent as JSON null still clears its bit, so null is passed instead of
        // the default.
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
                    limit = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000001).inv()
                }
                1 -> {
                    total = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000002).inv()
                }
                2 -> {
                    offset = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000004).inv()
                }
            }
        }
        reader.endObject()
        // Reading all three fields clears the low three bits and leaves 0xfffffff8. For example,
        // input with only "limit" leaves 0xfffffffe, so the code below runs and total and offset
        // take their defaults.
        if (mask0 == (0xfffffff8).toInt()) {
            // All parameters with defaults are present.
            return AirportPickingUpAreaResponse.PaginateResponse(
                    limit = limit,
                    total = total,
                    offset = offset
            )
        }
        // Some parameters are absent; create the instance through the synthetic defaults constructor.
        var localConstructor: Constructor<AirportPickingUpAreaResponse.PaginateResponse>? =
                this.constructorRef
        // Two threads making a first call at the same time may both look the constructor up, and
        // they store the same result; @Volatile makes the stored reference visible across threads.
        if (localConstructor == null) {
            localConstructor =
                    AirportPickingUpAreaResponse.PaginateResponse::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = localConstructor
        }
        val instance =         localConstructor.newInstance(
                limit,
                total,
                offset,
                mask0,
                null
        )
        return instance
    }

    /**
     * All three names are always written; whether a null field appears depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: AirportPickingUpAreaResponse.PaginateResponse?) {
        if (value == null) {
            throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("limit")
        this.nullableIntAdapter.toJson(writer, value.limit)
        writer.name("total")
        this.nullableIntAdapter.toJson(writer, value.total)
        writer.name("offset")
        this.nullableIntAdapter.toJson(writer, value.offset)
        writer.endObject()
    }
}
