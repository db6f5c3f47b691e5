/*
 * Converts OrderBill.Path to and from JSON, reading the type and address keys in any order and
 * skipping any others. A two-bit mask records which keys appeared. If both appeared, the plain
 * constructor runs; otherwise a cached reflective constructor supplies the defaults. toJson writes
 * both keys, type first and then address.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderBill_PathJsonAdapter(moshi: Moshi) : JsonAdapter<OrderBill.Path>() {
    @Volatile
    private var constructorRef: Constructor<OrderBill.Path>? = null

    /**
     * type maps to index 0 and address to index 1, matching bit values 1 and 2 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "address")

    /**
     * This single adapter reads and writes both fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(OrderBill.Path)") }

    override fun fromJson(reader: JsonReader): OrderBill.Path {
        reader.beginObject()
        // Each field read clears its bit; remaining set bits select the constructor defaults.
        var i = -1
        var type: String? = null
        var address: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    i = i and 1.inv()
                }
                1 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    i = i and 2.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 and 1 from -1 gives -4. An object with only address leaves i at -2, so
        // type takes its null default through the reflective constructor.
        return if (i == -4) {
            OrderBill.Path(type, address)
        } else {
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // Besides the two strings, the signature takes the Int mask and Kotlin's
                // default-argument marker.
                constructorRef = OrderBill.Path::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            // The mask in i chooses which arguments take their defaults, and the trailing null
            // fills the marker slot.
            constructorRef.newInstance(type, address, i, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: OrderBill.Path?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.endObject()
    }
}
