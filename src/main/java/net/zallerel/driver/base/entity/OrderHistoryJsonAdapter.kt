/*
 * Converts OrderHistory to and from JSON by handling each of its ten keys directly. fromJson reads
 * the keys in any order into local variables and clears one mask bit per key it sees. It then
 * builds the object with the plain constructor if all ten keys appeared, or with Kotlin's defaults
 * constructor, found by reflection and cached, when any are missing. Nested path, vehicle and
 * service objects go through adapters that Moshi supplies. toJson always writes all ten keys in a
 * fixed order.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class OrderHistoryJsonAdapter(moshi: Moshi) : JsonAdapter<OrderHistory>() {
    /**
     * Position i in this list is the when branch i in fromJson, bit i of the mask and parameter i
     * of OrderHistory's constructor; adding or reordering a key means changing all four together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "order_id",
            "service_id",
            "status",
            "sub_status",
            "fee_id",
            "order_time",
            "total_fee_display",
            "path",
            "vehicle",
            "service",
        )

    /**
     * One String? adapter serves all five string properties, and nullableIntAdapter serves
     * serviceId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "orderId")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "serviceId")

    /**
     * The list type is built with Types.newParameterizedType so Moshi resolves an adapter for the
     * element type OrderHistoryPath, not for a raw List.
     */
    private val listOfOrderHistoryPathAdapter: JsonAdapter<List<OrderHistory.OrderHistoryPath>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OrderHistory.OrderHistoryPath::class.java), emptySet(), "path")

    private val nullableOrderHistoryVehicleAdapter: JsonAdapter<OrderHistory.OrderHistoryVehicle?> =
        moshi.adapter(OrderHistory.OrderHistoryVehicle::class.java, emptySet(), "vehicle")

    private val nullableOrderHistoryServiceAdapter: JsonAdapter<OrderHistory.OrderHistoryService?> =
        moshi.adapter(OrderHistory.OrderHistoryService::class.java, emptySet(), "service")

    @Volatile
    private var constructorRef: Constructor<OrderHistory>? = null

    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(OrderHistory)") }

    override fun fromJson(reader: JsonReader): OrderHistory {
        // A cleared bit marks a property that was present in the JSON
        var mask = -1
        var orderId: String? = null
        var serviceId: Int? = null
        var statusStr: String? = null
        var subStatus: String? = null
        var feeId: String? = null
        var orderTime: String? = null
        var totalFeeDisplay: String? = null
        var path: List<OrderHistory.OrderHistoryPath>? = null
        var vehicle: OrderHistory.OrderHistoryVehicle? = null
        var service: OrderHistory.OrderHistoryService? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is read twice, and the later value overwrites the earlier
            // one while the mask stays the same.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    orderId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    serviceId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    statusStr = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    subStatus = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    feeId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    orderTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    totalFeeDisplay = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    path = listOfOrderHistoryPathAdapter.fromJson(reader)
                    // path is the only property declared non-null, so an explicit JSON null is
                    // rejected with a JsonDataException naming "path", instead of falling back to
                    // the empty default.
                    if (path == null) {
                        throw Util.unexpectedNull("path", "path", reader)
                    }
                    mask = mask and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    vehicle = nullableOrderHistoryVehicleAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    service = nullableOrderHistoryServiceAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFDFF.toInt()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFC00 is the value once all ten low bits are cleared. For JSON that has only
        // order_id and path, the mask is 0xFFFFFF7E, so bits 1 to 6, 8 and 9 are still set and
        // those eight properties take their defaults in the defaults constructor.
        if (mask == 0xFFFFFC00.toInt()) {
            // The cast only silences nullability: bit 7 is cleared only after the null check on
            // path, so path is non-null whenever this branch runs.
            @Suppress("UNCHECKED_CAST")
            return OrderHistory(
                orderId,
                serviceId,
                statusStr,
                subStatus,
                feeId,
                orderTime,
                totalFeeDisplay,
                path as List<OrderHistory.OrderHistoryPath>,
                vehicle,
                service,
            )
        }

        // Some properties are missing: use the synthetic defaults constructor
        var constructor = constructorRef
        if (constructor == null) {
            // The parameter list must be exactly the ten property types, then the Int mask and the
            // marker, matching Kotlin's defaults constructor; if it drifts from OrderHistory,
            // getDeclaredConstructor throws NoSuchMethodException.
            constructor =
                OrderHistory::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        Int::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        OrderHistory.OrderHistoryVehicle::class.java,
                        OrderHistory.OrderHistoryService::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
            constructorRef = constructor
        }

        // A set bit tells the constructor to use the declared default for that parameter, so the
        // local null or path value passed in that slot is ignored. The last argument fills the
        // marker parameter, which is only there to make the signature unique.
        return constructor.newInstance(
            orderId,
            serviceId,
            statusStr,
            subStatus,
            feeId,
            orderTime,
            totalFeeDisplay,
            path,
            vehicle,
            service,
            mask,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: OrderHistory?,
    ) {
        if (value_ == null) {
            // Only a non-null OrderHistory can be written; callers that hold a nullable value need
            // the nullSafe() wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Null properties go through the nullable adapters; whether the key then shows up depends
        // on the writer's serializeNulls setting.
        writer.name("order_id")
        nullableStringAdapter.toJson(writer, value_.orderId)
        writer.name("service_id")
        nullableIntAdapter.toJson(writer, value_.serviceId)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.statusStr)
        writer.name("sub_status")
        nullableStringAdapter.toJson(writer, value_.subStatus)
        writer.name("fee_id")
        nullableStringAdapter.toJson(writer, value_.feeId)
        writer.name("order_time")
        nullableStringAdapter.toJson(writer, value_.orderTime)
        writer.name("total_fee_display")
        nullableStringAdapter.toJson(writer, value_.totalFeeDisplay)
        writer.name("path")
        // path is non-null, so this always writes a JSON array, which is empty when the list is
        // empty.
        listOfOrderHistoryPathAdapter.toJson(writer, value_.path)
        writer.name("vehicle")
        nullableOrderHistoryVehicleAdapter.toJson(writer, value_.vehicle)
        writer.name("service")
        nullableOrderHistoryServiceAdapter.toJson(writer, value_.service)
        writer.endObject()
    }
}
