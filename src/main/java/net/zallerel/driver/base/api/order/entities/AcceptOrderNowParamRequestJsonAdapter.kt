/*
 * Converts AcceptOrderNowParamRequest to and from a JSON object with the keys code, latitude and
 * longitude. fromJson reads code through the nullable String adapter and both coordinates through
 * the nullable Double adapter. It clears bits 1, 2 and 4 of a mask as each key appears and skips
 * unknown keys. The mask then chooses the plain constructor or a cached reflective one that fills
 * absent fields with their null defaults. toJson writes the three keys in the same order.
 */
package net.zallerel.driver.base.api.order.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AcceptOrderNowParamRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AcceptOrderNowParamRequest>() {
    @Volatile
    private var constructorRef: Constructor<AcceptOrderNowParamRequest>? = null

    /**
     * The selectName indexes 0, 1 and 2 follow this order and must match the when branches and
     * their mask bits.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("code", "latitude", "longitude")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "code")

    /**
     * Double::class.javaObjectType asks for the boxed Double so JSON null can be read and written.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")

    override fun fromJson(reader: JsonReader): AcceptOrderNowParamRequest {
        var code: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        // Bits still set in mask0 mark fields absent from the JSON; those take their defaults.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    latitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    longitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 means all three low bits were cleared. Example: {"code":"x"} leaves -1 & ~1 = -2, so
        // latitude and longitude take their null defaults via reflection.
        if (mask0 == -8) {
            return AcceptOrderNowParamRequest(
                code = code,
                latitude = latitude,
                longitude = longitude,
            )
        }
        // The parameter list must match the class's defaults constructor: the three fields, the
        // int mask and the marker; adding a field changes it.
        val localConstructor: Constructor<AcceptOrderNowParamRequest> = this.constructorRef
            ?: AcceptOrderNowParamRequest::class.java.getDeclaredConstructor(
                String::class.java,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(code, latitude, longitude, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: AcceptOrderNowParamRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value_.longitude)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(AcceptOrderNowParamRequest)"
}
