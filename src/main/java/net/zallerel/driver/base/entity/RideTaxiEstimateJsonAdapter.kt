/*
 * Converts RideTaxiEstimate to and from JSON objects with Moshi. fromJson matches each key against
 * a fixed name table and hands the value to a delegate adapter for its type. It also records in a
 * bitmask which of the seven properties were seen. The mask then picks between the plain
 * constructor and a cached synthetic one that fills in defaults for missing keys. toJson writes
 * the seven keys back in table order.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class RideTaxiEstimateJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RideTaxiEstimate>() {
    /**
     * Found by reflection on the first read that lacks a key, then reused. Two threads racing here
     * may each look it up, and whichever write lands last is kept.
     */
    @Volatile
    private var constructorRef: Constructor<RideTaxiEstimate>? = null

    /**
     * Order matters here: selectName returns a key's position in this list, and the when branches
     * in fromJson expect 0 for order_id through 6 for total_pay_display.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "order_id",
            "service_id",
            "distance",
            "distance_unit",
            "duration_display",
            "distance_display",
            "total_pay_display",
        )

    /**
     * One String delegate serves all five string properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "orderId")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "serviceId")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "distance")

    override fun toString(): String = "GeneratedJsonAdapter(RideTaxiEstimate)"

    override fun fromJson(reader: JsonReader): RideTaxiEstimate {
        reader.beginObject()
        // Starts with all bits set. Reading key i clears bit i, even when its value is JSON null,
        // so any bit still set among the low seven means that key never appeared.
        var mask0 = -1
        var orderId: String? = null
        var serviceId: Int? = null
        var distance: Double? = null
        var distanceUnit: String? = null
        var durationDisplay: String? = null
        var distanceDisplay: String? = null
        var totalPayDisplay: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields in the input do
                    // not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value and clears the same bit again.
                    orderId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    serviceId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    distance = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    distanceUnit = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    durationDisplay = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    distanceDisplay = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    totalPayDisplay = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // -128 is -1 with the low seven bits cleared, meaning every key was present. If only
        // order_id and distance came, mask0 is -1 and not 1 and not 4, which is -6, so the
        // synthetic path runs.
        if (mask0 == -128) {
            return RideTaxiEstimate(
                orderId = orderId,
                serviceId = serviceId,
                distance = distance,
                distanceUnit = distanceUnit,
                durationDisplay = durationDisplay,
                distanceDisplay = distanceDisplay,
                totalPayDisplay = totalPayDisplay,
            )
        }
        // Some fields were absent: the synthetic constructor applies their defaults
        val localConstructor: Constructor<RideTaxiEstimate> = this.constructorRef
            ?: RideTaxiEstimate::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaObjectType,
                Double::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java,
            ).also { this.constructorRef = it }
        // The trailing mask tells the synthetic constructor which parameters to replace with their
        // defaults, and the null fills the DefaultConstructorMarker slot. With a mask of -6, the
        // five absent properties get their declared null defaults.
        return localConstructor.newInstance(
            orderId,
            serviceId,
            distance,
            distanceUnit,
            durationDisplay,
            distanceDisplay,
            totalPayDisplay,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: RideTaxiEstimate?) {
        // Throws rather than writing null; callers that need null support wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written even when its property is null; whether a null pair actually
        // appears in the output depends on the writer's serializeNulls setting.
        writer.name("order_id")
        nullableStringAdapter.toJson(writer, value.orderId)
        writer.name("service_id")
        nullableIntAdapter.toJson(writer, value.serviceId)
        writer.name("distance")
        nullableDoubleAdapter.toJson(writer, value.distance)
        writer.name("distance_unit")
        nullableStringAdapter.toJson(writer, value.distanceUnit)
        writer.name("duration_display")
        nullableStringAdapter.toJson(writer, value.durationDisplay)
        writer.name("distance_display")
        nullableStringAdapter.toJson(writer, value.distanceDisplay)
        writer.name("total_pay_display")
        nullableStringAdapter.toJson(writer, value.totalPayDisplay)
        writer.endObject()
    }
}
