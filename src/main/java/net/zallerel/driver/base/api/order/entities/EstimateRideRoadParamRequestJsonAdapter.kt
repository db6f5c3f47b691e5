/*
 * Reads and writes EstimateRideRoadParamRequest as a JSON object with keys order_id, service_id
 * and start_time. fromJson tracks the keys it has seen in a three-bit mask and uses the plain
 * constructor only when all three were present. Otherwise it invokes the default-argument
 * constructor by reflection, so missing properties get their null defaults. toJson emits the three
 * properties in declaration order.
 */
package net.zallerel.driver.base.api.order.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EstimateRideRoadParamRequestJsonAdapter(moshi: Moshi) : JsonAdapter<EstimateRideRoadParamRequest>() {

    /**
     * Indexes 0, 1 and 2 map to mask bits 1, 2 and 4, so this order must stay in step with the
     * when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("order_id", "service_id", "start_time")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "orderId")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "serviceId")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "startTime")

    @Volatile private var constructorRef: Constructor<EstimateRideRoadParamRequest>? = null

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("EstimateRideRoadParamRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): EstimateRideRoadParamRequest {
        reader.beginObject()
        var order_id_value: String? = null
        var service_id_value: Int? = null
        var start_time_value: Long? = null
        // -1 has every bit set. Reading a key clears its bit whether the value is a number or JSON
        // null, while unknown keys are skipped and leave the mask alone.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    order_id_value = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv()).toInt()
                }
                1 -> {
                    service_id_value = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv()).toInt()
                }
                2 -> {
                    start_time_value = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv()).toInt()
                }
            }
        }

        reader.endObject()
        // 0xfffffff8 is -1 with bits 0 to 2 cleared, which is true only when all three keys
        // appeared. For example, a body with only order_id leaves mask0 at 0xfffffffe and falls
        // through to the reflective path.
        if (mask0 == 0xfffffff8.toInt()) {
            return EstimateRideRoadParamRequest(
                orderId = order_id_value,
                serviceId = service_id_value,
                startTime = start_time_value
            )
        }

        // Reflection fallback when constructor defaults are needed.
        var localConstructor = constructorRef
        if (localConstructor == null) {
            localConstructor = EstimateRideRoadParamRequest::class.java.getDeclaredConstructor(
                String::class.java, Int::class.javaObjectType, Long::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        }

        // The set bits in mask0 tell the constructor which parameters to fill with their defaults,
        // and the trailing null fills the marker parameter.
        return localConstructor!!.newInstance(order_id_value, service_id_value, start_time_value, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: EstimateRideRoadParamRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("order_id")
        nullableStringAdapter.toJson(writer, value_.orderId)
        writer.name("service_id")
        nullableIntAdapter.toJson(writer, value_.serviceId)
        writer.name("start_time")
        nullableLongAdapter.toJson(writer, value_.startTime)
        writer.endObject()
    }
}
