/*
 * Converts UpdateDispatchStatus to and from JSON objects using four value adapters taken from
 * Moshi at construction: one each for nullable strings, ints, longs and lists of doubles. fromJson
 * walks the object key by key, storing each value in a local and clearing that key's bit in an
 * 18-bit presence mask. If every key appeared, the primary constructor is called. Otherwise the
 * default-argument constructor is looked up by reflection, cached, and given the mask so only
 * absent properties fall back to their declared defaults. toJson writes all eighteen keys in
 * declaration order.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class UpdateDispatchStatusJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateDispatchStatus>() {
    /**
     * selectName returns positions in this list, so index n must match branch n in fromJson and
     * the bit 1 shl n it clears; inserting or reordering a name means renumbering both.
     */
    private val options = JsonReader.Options.of(
        "_id",
        "order_id",
        "dispatch_mode",
        "dispatch_type",
        "service_id",
        "status",
        "fail_message",
        "customer_id",
        "estimate_time_arrival",
        "estimate_distance_arrival",
        "driver_id",
        "driver_lat",
        "driver_lng",
        "dispatch_timeout",
        "dispatch_expired_at",
        "dispatch_started_at",
        "fail_code",
        "ver"
    )

    /**
     * Shared by all eight string properties.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java,
        emptySet(), "id")


    /**
     * Serves serviceId, failCode and ver; the boxed Integer type matches the nullable Int
     * properties.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "serviceId")


    /**
     * Built from a parameterized List<Double> type and shared by the two estimate lists and the
     * two driver coordinate lists.
     */
    private val nullableListOfDoubleAdapter = moshi.adapter<List<Double>?>(
        Types.newParameterizedType(List::class.java, Double::class.javaObjectType),
        emptySet(),
        "estimateTimeArrival"
    )

    /**
     * Serves dispatchTimeout, dispatchExpiredAt and dispatchStartedAt.
     */
    private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType,
        emptySet(), "dispatchTimeout")


    /**
     * Caches the reflective constructor lookup; volatile so other threads see it once stored, and
     * concurrent first calls only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<UpdateDispatchStatus>? = null

    /**
     * The initial capacity 42 equals the length of GeneratedJsonAdapter(UpdateDispatchStatus), so
     * the builder never has to grow.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("UpdateDispatchStatus").append(')')
    }

    override fun fromJson(reader: JsonReader): UpdateDispatchStatus {
        var id: String? = null
        var orderId: String? = null
        var dispatchMode: String? = null
        var dispatchType: String? = null
        var serviceId: Int? = null
        var status: String? = null
        var failMessage: String? = null
        var customerId: String? = null
        // Unlike the class default of an empty list, the list locals start as null. If their key
        // is absent, the mask bit stays set and the constructor supplies the empty list instead.
        var estimateTimeArrival: List<Double>? = null
        var estimateDistanceArrival: List<Double>? = null
        var driverId: String? = null
        var driverLat: List<Double>? = null
        var driverLng: List<Double>? = null
        var dispatchTimeout: Long? = null
        var dispatchExpiredAt: Long? = null
        var dispatchStartedAt: Long? = null
        var failCode: Int? = null
        var ver: Int? = null

        // A set bit means the property was absent and its default applies
        var markers = -1

        // beginObject and endObject throw when the next token is not an object start or end, so a
        // non-object payload fails before any field is read.
        reader.beginObject()

        while (reader.hasNext()) {
            // Each recognized key stores its value and clears bit n for index n. A JSON null still
            // clears the bit, so that property becomes null rather than its default.
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    markers = markers and 0x1.inv()
                }
                1 -> {
                    orderId = nullableStringAdapter.fromJson(reader)
                    markers = markers and 0x2.inv()
                }
                2 -> {
                    dispatchMode = nullableStringAdapter.fromJson(reader)
                    markers = markers and 0x4.inv()
                }
                3 -> {
                    dispatchType = nullableStringAdapter.fromJson(reader)
                    markers = markers and 0x8.inv()
                }
                4 -> {
                    serviceId = nullableIntAdapter.fromJson(reader)
                    markers = markers and 0x10.inv()
                }
                5 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    markers = markers and 0x20.inv()
                }
                6 -> {
                    failMessage = nullableStringAdapter.fromJson(reader)
                    markers = markers and 0x40.inv()
                }
                7 -> {
                    customerId = nullableStringAdapter.fromJson(reader)
                    markers = markers and 0x80.inv()
                }
                8 -> {
                    // Example: an explicit null for estimate_time_arrival leaves
                    // estimateTimeArrival null, while omitting the key yields an empty list.
                    estimateTimeArrival = nullableListOfDoubleAdapter.fromJson(reader)
                    markers = markers and 0x100.inv()
                }
                9 -> {
                    estimateDistanceArrival = nullableListOfDoubleAdapter.fromJson(reader)
                    markers = markers and 0x200.inv()
                }
                10 -> {
                    driverId = nullableStringAdapter.fromJson(reader)
                    markers = markers and 0x400.inv()
                }
                11 -> {
                    driverLat = nullableListOfDoubleAdapter.fromJson(reader)
                    markers = markers and 0x800.inv()
                }
                12 -> {
                    driverLng = nullableListOfDoubleAdapter.fromJson(reader)
                    markers = markers and 0x1000.inv()
                }
                13 -> {
                    dispatchTimeout = nullableLongAdapter.fromJson(reader)
                    markers = markers and 0x2000.inv()
                }
                14 -> {
                    dispatchExpiredAt = nullableLongAdapter.fromJson(reader)
                    markers = markers and 0x4000.inv()
                }
                15 -> {
                    dispatchStartedAt = nullableLongAdapter.fromJson(reader)
                    markers = markers and 0x8000.inv()
                }
                16 -> {
                    failCode = nullableIntAdapter.fromJson(reader)
                    markers = markers and 0x10000.inv()
                }
                17 -> {
                    ver = nullableIntAdapter.fromJson(reader)
                    markers = markers and 0x20000.inv()
                }
                -1 -> {
                    // Unknown keys are skipped with their values; a repeated known key overwrites
                    // the earlier local.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xfffc0000 is -1 with the low 18 bits cleared, one per key, so equality means all
        // eighteen keys were present. Example: a payload lacking only ver leaves bit 0x20000 set,
        // giving 0xfffe0000, so the reflective path runs and ver gets its default null.
        return if (markers == 0xfffc0000.toInt()) {
            UpdateDispatchStatus(
                id,
                orderId,
                dispatchMode,
                dispatchType,
                serviceId,
                status,
                failMessage,
                customerId,
                estimateTimeArrival,
                estimateDistanceArrival,
                driverId,
                driverLat,
                driverLng,
                dispatchTimeout,
                dispatchExpiredAt,
                dispatchStartedAt,
                failCode,
                ver
            )
        } else {
            // Parameter types must mirror the data class constructor in order: boxed Int and Long
            // for the nullable numbers, raw List for the lists, then a primitive int mask and the
            // marker type. A change to the class's properties must be repeated here and in the
            // newInstance arguments.
            val constructor = this.constructorRef ?: UpdateDispatchStatus::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaObjectType,
            String::class.java,
            String::class.java,
            String::class.java,
            List::class.java,
            List::class.java,
            String::class.java,
            List::class.java,
            List::class.java,
            Long::class.javaObjectType,
            Long::class.javaObjectType,
            Long::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaPrimitiveType!!,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }

            // The mask fills the int slot and null fills the trailing marker parameter.
            constructor.newInstance(
            id,
            orderId,
            dispatchMode,
            dispatchType,
            serviceId,
            status,
            failMessage,
            customerId,
            estimateTimeArrival,
            estimateDistanceArrival,
            driverId,
            driverLat,
            driverLng,
            dispatchTimeout,
            dispatchExpiredAt,
            dispatchStartedAt,
            failCode,
            ver,
            markers,
            null
        )
        }
    }

    /**
     * Each value, null or not, is handed to its adapter under its key; whether a null is actually
     * emitted then depends on the writer's null-serialization setting.
     */
    override fun toJson(writer: JsonWriter, value_: UpdateDispatchStatus?) {
        // A null object is rejected; callers that need null output wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("_id")
        nullableStringAdapter.toJson(
            writer,
            value_.id
        )

        writer.name("order_id")
        nullableStringAdapter.toJson(
            writer,
            value_.orderId
        )

        writer.name("dispatch_mode")
        nullableStringAdapter.toJson(
            writer,
            value_.dispatchMode
        )

        writer.name("dispatch_type")
        nullableStringAdapter.toJson(
            writer,
            value_.dispatchType
        )

        writer.name("service_id")
        nullableIntAdapter.toJson(
            writer,
            value_.serviceId
        )

        writer.name("status")
        nullableStringAdapter.toJson(
            writer,
            value_.status
        )

        writer.name("fail_message")
        nullableStringAdapter.toJson(
            writer,
            value_.failMessage
        )

        writer.name("customer_id")
        nullableStringAdapter.toJson(
            writer,
            value_.customerId
        )

        writer.name("estimate_time_arrival")
        nullableListOfDoubleAdapter.toJson(
            writer,
            value_.estimateTimeArrival
        )

        writer.name("estimate_distance_arrival")
        nullableListOfDoubleAdapter.toJson(
            writer,
            value_.estimateDistanceArrival
        )

        writer.name("driver_id")
        nullableStringAdapter.toJson(
            writer,
            value_.driverId
        )

        writer.name("driver_lat")
        nullableListOfDoubleAdapter.toJson(
            writer,
            value_.driverLat
        )

        writer.name("driver_lng")
        nullableListOfDoubleAdapter.toJson(
            writer,
            value_.driverLng
        )

        writer.name("dispatch_timeout")
        nullableLongAdapter.toJson(
            writer,
            value_.dispatchTimeout
        )

        writer.name("dispatch_expired_at")
        nullableLongAdapter.toJson(
            writer,
            value_.dispatchExpiredAt
        )

        writer.name("dispatch_started_at")
        nullableLongAdapter.toJson(
            writer,
            value_.dispatchStartedAt
        )

        writer.name("fail_code")
        nullableIntAdapter.toJson(
            writer,
            value_.failCode
        )

        writer.name("ver")
        nullableIntAdapter.toJson(
            writer,
            value_.ver
        )

        writer.endObject()
    }
}
