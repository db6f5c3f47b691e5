/*
 * Converts Customer to and from a JSON object with four string keys. fromJson clears one mask bit
 * for each key it reads. When all four keys are present, it calls the normal constructor.
 * Otherwise it calls the reflective defaults constructor, which is cached in constructorRef.
 * toJson writes every key in a fixed order.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class CustomerJsonAdapter(moshi: Moshi) : JsonAdapter<Customer>() {
    @Volatile
    private var constructorRef: Constructor<Customer>? = null

    /**
     * selectName returns the index into this list, so branches 0 to 3 below must follow this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "customer_id",
        "phone_number"
    )
    /**
     * All four properties are nullable Strings, so one adapter serves every field.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(Customer)"

    override fun fromJson(reader: JsonReader): Customer {
        reader.beginObject()
        // Each property read clears its bit; bits still set mark properties left to their defaults.
        var mask0 = -1
        var id: String? = null
        var name: String? = null
        var customerId: String? = null
        var phoneNumber: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    // -1 becomes -2 here. A key with a JSON null value still clears its bit, so
                    // null replaces the default.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    customerId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    phoneNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                -1 -> {
                    // Skipping both the name and the value keeps the reader positioned at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // -16 is -1 with its low four bits cleared, meaning id, name, customer_id and phone_number
        // all appeared. If phone_number is missing, bit 0x8 stays set, mask0 is -8, and the code
        // falls through.
        if (mask0 == -16) {
            return Customer(
                id = id,
                name = name,
                customerId = customerId,
                phoneNumber = phoneNumber
            )
        }
        // Four String parameters, then an int mask and the marker type, matching the defaults
        // constructor Kotlin generates; the order must match the property order.
        val localConstructor: Constructor<Customer> = this.constructorRef
            ?: Customer::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Slots whose mask bit is still set receive null here but get their declared default
        // instead; the final null fills the marker parameter.
        return localConstructor.newInstance(id, name, customerId, phoneNumber, mask0, null)
    }

    /**
     * Throws on a null Customer; nullSafe() is how callers write null.
     */
    override fun toJson(writer: JsonWriter, value_: Customer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("customer_id")
        nullableStringAdapter.toJson(writer, value_.customerId)
        writer.name("phone_number")
        nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.endObject()
    }
}
