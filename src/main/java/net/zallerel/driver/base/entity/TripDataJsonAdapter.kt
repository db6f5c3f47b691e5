/*
 * Converts TripData to and from JSON, mapping five snake_case keys onto its properties through
 * Moshi's String, List<String> and Double adapters. fromJson tracks the keys it sees in a bit
 * mask. It builds the result with the primary constructor when all five appeared, and otherwise
 * with the cached default-argument constructor so that missing keys get TripData's defaults.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class TripDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TripData>() {
    /**
     * Set the first time an object arrives with some keys missing, and reused after that.
     */
    @Volatile
    private var constructorRef: Constructor<TripData>? = null

    /**
     * Indices 0 to 4 must line up with the when branches and with mask bits 0x1 through 0x10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "expired_at", "dispatch_type",
        "estimate_time_arrival", "estimate_distance_arrival", "status",
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "expiredAt")
    /**
     * Accepts any strings for dispatch_type, because matching them to DispatchType happens only
     * later, in getDispatchType.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(), "dispatchTypeStr")
    /**
     * Shared by both estimate fields, and the boxed Double type allows JSON null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "estimateTimeArrival")

    override fun toString(): String = "GeneratedJsonAdapter(TripData)"

    override fun fromJson(reader: JsonReader): TripData {
        reader.beginObject()

        var expiredAt: String? = null
        var dispatchTypeStr: List<String>? = null
        var estimateTimeArrival: Double? = null
        var estimateDistanceArrival: Double? = null
        var status: String? = null
        // Each cleared bit marks a property read from JSON; absent ones take the constructor defaults.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    expiredAt = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                // Here absent and null differ. A missing dispatch_type keeps its bit set and gets
                // emptyList(), while dispatch_type: null clears the bit and stores null.
                1 -> {
                    dispatchTypeStr = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    estimateTimeArrival = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    estimateDistanceArrival = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
            }
        }

        reader.endObject()
        // -32 is -1 with bits 0 to 4 cleared, meaning all five keys were seen. With only status
        // present, the mask is ~0x10 = -17, and the other four properties take their defaults.
        if (mask == -32) {
            return TripData(
                expiredAt,
                dispatchTypeStr,
                estimateTimeArrival,
                estimateDistanceArrival,
                status,
            )
        }
        // The second parameter type is the raw List because generics are erased in the reflected
        // signature, and the last two parameters are the Int mask and the constructor marker.
        val localConstructor: Constructor<TripData> = this.constructorRef
            ?: TripData::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            expiredAt,
            dispatchTypeStr,
            estimateTimeArrival,
            estimateDistanceArrival,
            status,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: TripData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // A dispatchTypeStr that took its default is written as an empty array rather than left
        // out.
        writer.beginObject()
        writer.name("expired_at")
        nullableStringAdapter.toJson(writer, value_.expiredAt)
        writer.name("dispatch_type")
        nullableListOfStringAdapter.toJson(writer, value_.dispatchTypeStr)
        writer.name("estimate_time_arrival")
        nullableDoubleAdapter.toJson(writer, value_.estimateTimeArrival)
        writer.name("estimate_distance_arrival")
        nullableDoubleAdapter.toJson(writer, value_.estimateDistanceArrival)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
