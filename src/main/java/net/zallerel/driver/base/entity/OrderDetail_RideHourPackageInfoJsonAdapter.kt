/*
 * Converts OrderDetail.RideHourPackageInfo to and from a JSON object with the keys "hour" and
 * "distance", both nullable numbers. fromJson marks in a bit mask which keys it saw. If both keys
 * appeared, it calls the normal constructor. Otherwise it calls a reflected defaults constructor
 * that takes the mask, so any property that was absent keeps its declared default. toJson writes
 * both keys through the same Double? adapter.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class OrderDetail_RideHourPackageInfoJsonAdapter(moshi: Moshi) : JsonAdapter<OrderDetail.RideHourPackageInfo>() {
    /**
     * The index of each name is both its when branch in fromJson and its bit in the mask, so this
     * order must match the constructor's parameter order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hour", "distance")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "hour")

    @Volatile
    private var constructorRef: Constructor<OrderDetail.RideHourPackageInfo>? = null

    override fun toString(): String = buildString(53) { append("GeneratedJsonAdapter(OrderDetail.RideHourPackageInfo)") }

    override fun fromJson(reader: JsonReader): OrderDetail.RideHourPackageInfo {
        // A cleared bit marks a property that was present in the JSON
        var mask = -1
        var hour: Double? = null
        var distance: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, and that key is skipped along with
            // its value; if a key repeats, the later value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    hour = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    distance = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFFC means bits 0 and 1 are both cleared. For {"hour": 2.0} the mask ends as
        // 0xFFFFFFFE, so the defaults constructor runs with bit 1 set and distance takes its
        // default. An explicit null still clears its bit and gives null, not the default.
        if (mask == 0xFFFFFFFC.toInt()) {
            return OrderDetail.RideHourPackageInfo(
                hour,
                distance
            )
        }

        // Some properties are missing: use the synthetic defaults constructor
        var constructor = constructorRef
        // The reflective lookup happens at most once per adapter unless two threads race here.
        // @Volatile makes the cached reference visible to other threads.
        if (constructor == null) {
            constructor = OrderDetail.RideHourPackageInfo::class.java
                .getDeclaredConstructor(Double::class.javaObjectType, Double::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = constructor
        }

        return constructor.newInstance(
            hour,
            distance,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrderDetail.RideHourPackageInfo?) {
        // Null is rejected here instead of being written as a JSON null, so callers that need null
        // support must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("hour")
        nullableDoubleAdapter.toJson(writer, value_.hour)

        writer.name("distance")
        nullableDoubleAdapter.toJson(writer, value_.distance)

        writer.endObject()
    }
}
