/*
 * Moshi adapter for RateParam that maps six snake_case keys to nullable string properties.
 * fromJson reads each known key with one shared nullable String adapter, skips unknown keys, and
 * clears the matching bit in a mask; an explicit JSON null is accepted. The mask then selects
 * either the primary constructor or a cached reflective constructor that fills in defaults. toJson
 * writes all six keys in a fixed order.
 */
package net.zallerel.driver.app.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RateParamJsonAdapter(moshi: Moshi) : JsonAdapter<RateParam>() {

    /**
     * A key's position in this list equals the mask bit cleared for it, from customer_id at bit 0
     * to order_status at bit 5 (0x20).
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "customer_id",
            "driver_id",
            "order_id",
            "service_type",
            "vehicle",
            "order_status",
        )

    /**
     * One adapter serves all six fields.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "customerId",
    )

    @Volatile
    private var constructorRef: Constructor<RateParam>? = null

    override fun fromJson(reader: JsonReader): RateParam {
        var customerId: String? = null
        var driverId: String? = null
        var orderId: String? = null
        var serviceType: String? = null
        var vehicle: String? = null
        var orderStatus: String? = null
        // All bits are set at the start, and a cleared bit marks a key that was read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    customerId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    driverId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    orderId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    serviceType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    vehicle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    orderStatus = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }

                else -> Unit
            }
        }
        reader.endObject()
        // -64 is -1 with the low six bits cleared, so all six keys were present.
        return if (mask == -64) {
            RateParam(
                customerId = customerId,
                driverId = driverId,
                orderId = orderId,
                serviceType = serviceType,
                vehicle = vehicle,
                orderStatus = orderStatus,
            )
        } else {
            // This branch runs when any key is missing; for example, {"order_id":"7"} leaves mask
            // -5. Every declared default is null, so the result matches what the primary
            // constructor would give for the same locals. The mask only tells Kotlin which
            // arguments to replace.
            val localConstructor: Constructor<RateParam> =
                constructorRef ?: RateParam::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                    .also { constructorRef = it }
            localConstructor.newInstance(
                customerId,
                driverId,
                orderId,
                serviceType,
                vehicle,
                orderStatus,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RateParam?,
    ) {
        // A null value itself is refused, and callers that want null output must wrap the adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Null properties are handed to the writer as null instead of being skipped here.
        writer.beginObject()
        writer.name("customer_id")
        nullableStringAdapter.toJson(writer, value_.customerId)
        writer.name("driver_id")
        nullableStringAdapter.toJson(writer, value_.driverId)
        writer.name("order_id")
        nullableStringAdapter.toJson(writer, value_.orderId)
        writer.name("service_type")
        nullableStringAdapter.toJson(writer, value_.serviceType)
        writer.name("vehicle")
        nullableStringAdapter.toJson(writer, value_.vehicle)
        writer.name("order_status")
        nullableStringAdapter.toJson(writer, value_.orderStatus)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(RateParam)") }
}
