/*
 * Converts OrderHistory.OrderHistoryPath to and from a JSON object with the optional string keys
 * "type", "address" and "short_address". fromJson clears one mask bit for each key it finds. When
 * all three keys are present it uses the plain constructor. Otherwise it uses a cached reflected
 * defaults constructor that receives the mask, so absent keys get their declared null defaults.
 * toJson always writes all three keys.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class OrderHistory_OrderHistoryPathJsonAdapter(moshi: Moshi) : JsonAdapter<OrderHistory.OrderHistoryPath>() {
    /**
     * Position 0, 1 or 2 here picks the when branch, the mask bit and the constructor parameter,
     * so these three must stay in the same order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "address", "short_address")

    /**
     * All three properties are nullable strings, so one adapter reads and writes every value.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    @Volatile
    private var constructorRef: Constructor<OrderHistory.OrderHistoryPath>? = null

    override fun toString(): String =
        buildString(51) { append("GeneratedJsonAdapter(OrderHistory.OrderHistoryPath)") }

    override fun fromJson(reader: JsonReader): OrderHistory.OrderHistoryPath {
        // A cleared bit marks a property that was present in the JSON
        var mask = -1
        var type: String? = null
        var address: String? = null
        var shortAddress: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Names that are not in options return -1 and are skipped along with their value, so
            // extra keys from the server do not cause an error.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    shortAddress = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFF8 means bits 0 to 2 are cleared. For {"type": "x", "address": null} the mask
        // ends as 0xFFFFFFFC: address is an explicit null, and bit 2 stays set, so shortAddress
        // takes its default in the defaults constructor.
        if (mask == 0xFFFFFFF8.toInt()) {
            return OrderHistory.OrderHistoryPath(
                type,
                address,
                shortAddress,
            )
        }

        // Some properties are missing: use the synthetic defaults constructor
        var constructor = constructorRef
        if (constructor == null) {
            // The three String parameters, the Int mask and the marker must match Kotlin's
            // defaults constructor for OrderHistoryPath; a new property needs a new entry here.
            // The result is stored in constructorRef so the lookup is not repeated on later calls.
            constructor =
                OrderHistory.OrderHistoryPath::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
            constructorRef = constructor
        }

        return constructor.newInstance(
            type,
            address,
            shortAddress,
            mask,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: OrderHistory.OrderHistoryPath?,
    ) {
        // Throws rather than writing a null, so nested use inside a list depends on Moshi's own
        // null handling for the element adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)

        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)

        writer.name("short_address")
        nullableStringAdapter.toJson(writer, value_.shortAddress)

        writer.endObject()
    }
}
