/*
 * Converts UpdateDispatchRequestParam to and from a JSON object with the keys order_id, status,
 * dispatch_mode, driver_lat and driver_lng. fromJson matches each key against options and reads
 * its value with the shared nullable String or Double adapter. It also clears that key's bit in a
 * mask. After the object closes, the mask picks between the plain constructor and a reflective one
 * that lets declared defaults fill absent keys. toJson emits the five names in the same fixed
 * order.
 */
package net.zallerel.driver.base.api.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateDispatchRequestParamJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateDispatchRequestParam>() {
    @Volatile
    private var constructorRef: Constructor<UpdateDispatchRequestParam>? = null

    /**
     * Name order fixes the indexes selectName returns, and so the when branches and mask bits;
     * change them together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("order_id", "status", "dispatch_mode", "driver_lat", "driver_lng")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "orderId")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "driverLat")

    override fun fromJson(reader: JsonReader): UpdateDispatchRequestParam {
        var orderId: String? = null
        var status: String? = null
        var dispatchMode: String? = null
        var driverLat: Double? = null
        var driverLng: Double? = null
        // Bits still set in mask0 mark fields absent from the JSON; those take their defaults.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null still clears the bit, so null is kept instead of a default.
                    orderId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    dispatchMode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    driverLat = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    driverLng = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // selectName consumes no unknown name, so the name is skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with the low five bits cleared, meaning every key appeared. Example: only
        // order_id and status give -1 & ~1 & ~2 = -4, so the reflective path runs.
        if (mask0 == -32) {
            return UpdateDispatchRequestParam(
                orderId = orderId,
                status = status,
                dispatchMode = dispatchMode,
                driverLat = driverLat,
                driverLng = driverLng,
            )
        }
        // Looks up the constructor taking the five values, the int mask and a marker; set bits
        // select the declared defaults.
        val localConstructor: Constructor<UpdateDispatchRequestParam> = this.constructorRef
            ?: UpdateDispatchRequestParam::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(orderId, status, dispatchMode, driverLat, driverLng, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: UpdateDispatchRequestParam?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Names are written even for null values; the writer's serializeNulls setting decides
        // whether those nulls appear.
        writer.name("order_id")
        nullableStringAdapter.toJson(writer, value_.orderId)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("dispatch_mode")
        nullableStringAdapter.toJson(writer, value_.dispatchMode)
        writer.name("driver_lat")
        nullableDoubleAdapter.toJson(writer, value_.driverLat)
        writer.name("driver_lng")
        nullableDoubleAdapter.toJson(writer, value_.driverLng)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(UpdateDispatchRequestParam)"
}
