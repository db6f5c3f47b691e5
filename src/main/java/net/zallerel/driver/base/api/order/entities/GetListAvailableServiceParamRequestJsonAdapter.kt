/*
 * Maps GetListAvailableServiceParamRequest to a JSON object with unit_id, vehicle_model, pickups
 * and service_types. The two strings share one adapter, and each list gets a parameterized List
 * adapter from Moshi. fromJson clears one mask bit per key it reads and builds the object directly
 * when all four keys appear. Otherwise it calls the default-argument constructor, found by
 * reflection and cached in constructorRef. toJson writes the four properties in a fixed order.
 */
package net.zallerel.driver.base.api.order.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import net.zallerel.driver.base.entity.Point

class GetListAvailableServiceParamRequestJsonAdapter(moshi: Moshi) : JsonAdapter<GetListAvailableServiceParamRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("unit_id", "vehicle_model", "pickups", "service_types")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "unitId")

    /**
     * Conversion of each Point element is left to whatever adapter Moshi supplies for Point.
     */
    private val nullableListOfPointAdapter: JsonAdapter<List<Point>?> = moshi.adapter<List<Point>?>(Types.newParameterizedType(List::class.java, Point::class.java), emptySet(), "pickups")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "serviceTypes")

    @Volatile private var constructorRef: Constructor<GetListAvailableServiceParamRequest>? = null

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("GetListAvailableServiceParamRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): GetListAvailableServiceParamRequest {
        reader.beginObject()
        // Bits 0 to 3 stand for unit_id, vehicle_model, pickups and service_types. A key given as
        // JSON null still clears its bit, so "pickups": null produces a null list, while leaving
        // pickups out produces the constructor's empty list.
        var mask0 = -1
        var unit_id_value: String? = null
        var vehicle_model_value: String? = null
        var pickups_value: List<Point>? = null
        var service_types_value: List<String>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    unit_id_value = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv()).toInt()
                }
                1 -> {
                    vehicle_model_value = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv()).toInt()
                }
                2 -> {
                    pickups_value = nullableListOfPointAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv()).toInt()
                }
                3 -> {
                    service_types_value = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv()).toInt()
                }
            }
        }

        reader.endObject()
        // 0xfffffff0 has the low four bits cleared, so every key must have appeared for the direct
        // call.
        if (mask0 == 0xfffffff0.toInt()) {
            return GetListAvailableServiceParamRequest(
                unitId = unit_id_value,
                vehicleModel = vehicle_model_value,
                pickups = pickups_value,
                serviceTypes = service_types_value
            )
        }

        // Reflection fallback when constructor defaults are needed.
        var localConstructor = constructorRef
        if (localConstructor == null) {
            localConstructor = GetListAvailableServiceParamRequest::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        }

        // For example, a body containing only unit_id leaves mask0 at 0xfffffffe. vehicleModel
        // then becomes null, and pickups and serviceTypes become new empty lists from the
        // constructor defaults.
        return localConstructor!!.newInstance(unit_id_value, vehicle_model_value, pickups_value, service_types_value, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: GetListAvailableServiceParamRequest?) {
        // Null input is rejected rather than written as JSON null, so callers who need that must
        // wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("unit_id")
        nullableStringAdapter.toJson(writer, value_.unitId)
        writer.name("vehicle_model")
        nullableStringAdapter.toJson(writer, value_.vehicleModel)
        writer.name("pickups")
        nullableListOfPointAdapter.toJson(writer, value_.pickups)
        writer.name("service_types")
        nullableListOfStringAdapter.toJson(writer, value_.serviceTypes)
        writer.endObject()
    }
}
