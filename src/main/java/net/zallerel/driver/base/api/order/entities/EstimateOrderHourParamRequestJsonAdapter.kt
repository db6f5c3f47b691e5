/*
 * Converts EstimateOrderHourParamRequest to and from a JSON object with snake_case keys, passing
 * each value to a nullable Moshi adapter built once in the constructor. fromJson records which
 * keys it has seen in a bitmask. When all six keys appear, it calls the primary constructor.
 * Otherwise it calls the class's default-argument constructor by reflection and caches that
 * constructor in constructorRef. toJson writes every property under its key in a fixed order.
 */
package net.zallerel.driver.base.api.order.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EstimateOrderHourParamRequestJsonAdapter(moshi: Moshi) : JsonAdapter<EstimateOrderHourParamRequest>() {

    /**
     * Order matters here: selectName returns the index of the matched key, and that index picks
     * both the when branch and the mask bit (index n clears bit 1 shl n). A new key must be
     * appended here and given its own branch and bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hour", "distance_pack", "fee_id", "start_time", "service_ids", "payment_method")

    /**
     * hour and distance_pack share this adapter, just as fee_id and payment_method share the
     * string adapter below.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "hour")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "feeId")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "startTime")

    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> = moshi.adapter<List<Int>?>(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "serviceIds")

    /**
     * The constructor is looked up on the first partial object and then reused. Volatile lets
     * other threads see the cached value, and a race only repeats an equivalent lookup.
     */
    @Volatile private var constructorRef: Constructor<EstimateOrderHourParamRequest>? = null

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("EstimateOrderHourParamRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): EstimateOrderHourParamRequest {
        reader.beginObject()
        // All bits start set, meaning not supplied, and each key read clears its bit even when its
        // value is JSON null. An explicit null is therefore passed through rather than replaced by
        // a default. A repeated key overwrites the value and clears the same bit again.
        var mask0 = -1
        var hour_value: Float? = null
        var distance_pack_value: Float? = null
        var fee_id_value: String? = null
        var start_time_value: Long? = null
        var service_ids_value: List<Int>? = null
        var payment_method_value: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    hour_value = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv()).toInt()
                }
                1 -> {
                    distance_pack_value = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv()).toInt()
                }
                2 -> {
                    fee_id_value = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv()).toInt()
                }
                3 -> {
                    start_time_value = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv()).toInt()
                }
                4 -> {
                    service_ids_value = nullableListOfIntAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv()).toInt()
                }
                5 -> {
                    payment_method_value = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (32.inv()).toInt()
                }
            }
        }

        reader.endObject()
        // 0xffffffc0 is -1 with the low six bits cleared, so this holds only when all six keys
        // appeared.
        if (mask0 == 0xffffffc0.toInt()) {
            return EstimateOrderHourParamRequest(
                hour = hour_value,
                distancePack = distance_pack_value,
                feeId = fee_id_value,
                startTime = start_time_value,
                serviceIds = service_ids_value,
                paymentMethod = payment_method_value
            )
        }

        // Reflection fallback when constructor defaults are needed.
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // The six property types are followed by the Int mask and the marker type, which
            // together select the default-argument constructor. This list must change whenever the
            // class's properties do.
            localConstructor = EstimateOrderHourParamRequest::class.java.getDeclaredConstructor(
                Float::class.javaObjectType, Float::class.javaObjectType, String::class.java, Long::class.javaObjectType, List::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        }

        // Set bits tell the constructor which arguments to replace with defaults. With only hour
        // and fee_id present, mask0 is -1 and not 1 and not 4 = 0xfffffffa, so distance_pack,
        // start_time, service_ids and payment_method take their declared defaults.
        return localConstructor!!.newInstance(hour_value, distance_pack_value, fee_id_value, start_time_value, service_ids_value, payment_method_value, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: EstimateOrderHourParamRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written, including those holding null. Whether nulls actually appear in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("hour")
        nullableFloatAdapter.toJson(writer, value_.hour)
        writer.name("distance_pack")
        nullableFloatAdapter.toJson(writer, value_.distancePack)
        writer.name("fee_id")
        nullableStringAdapter.toJson(writer, value_.feeId)
        writer.name("start_time")
        nullableLongAdapter.toJson(writer, value_.startTime)
        writer.name("service_ids")
        nullableListOfIntAdapter.toJson(writer, value_.serviceIds)
        writer.name("payment_method")
        nullableStringAdapter.toJson(writer, value_.paymentMethod)
        writer.endObject()
    }
}
