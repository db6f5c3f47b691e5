/*
 * Reads and writes OrderResponse JSON. The required data object goes to Order's adapter, while
 * code and message are handled separately because they are BaseResponse properties rather than
 * constructor arguments. fromJson builds the object from data alone, then assigns code and message
 * only for keys that appeared.
 */
package net.zallerel.driver.base.entity



import com.squareup.moshi.internal.Util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class OrderResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrderResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "code", "message")

    /**
     * This adapter is non-null, so fromJson rejects an explicit null for data at once instead of
     * storing it.
     */
    private val orderAdapter: JsonAdapter<Order> = moshi.adapter(Order::class.java, emptySet(), "data")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "code")

    override fun toString(): String = "GeneratedJsonAdapter(OrderResponse)"

    override fun fromJson(reader: JsonReader): OrderResponse {
        var data: Order? = null
        var code: String? = null
        var message: String? = null
        // The flags tell an absent key from an explicit null: a missing code leaves the
        // BaseResponse value untouched, while "code": null sets it to null.
        var codeSet: Boolean = false
        var messageSet: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> data = orderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                1 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    codeSet = true
                }
                2 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    messageSet = true
                }
                else -> Unit
            }
        }
        reader.endObject()
        // A JsonDataException is thrown here if data never appeared, after the whole object has
        // been read.
        return OrderResponse(
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        ).apply {
            // Only overwrite the inherited fields when they were present in the JSON
            if (codeSet) {
                this.code = code
            }
            if (messageSet) {
                this.message = message
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: OrderResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        orderAdapter.toJson(writer, value_.data)
        // code and message are written even when null, subject to the writer's serializeNulls
        // setting.
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
