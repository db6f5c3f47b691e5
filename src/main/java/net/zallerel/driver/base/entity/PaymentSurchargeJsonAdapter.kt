/*
 * Converts PaymentSurcharge objects to and from JSON objects that use the six snake_case keys in
 * options. One shared adapter handles the String fields and another handles the Double fields.
 * Reading walks the object's names, stores each known value and clears that field's bit in a mask.
 * The mask then chooses between the plain constructor and a Kotlin defaults constructor found by
 * reflection and cached in constructorRef. Writing emits all six keys in a fixed order.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class PaymentSurchargeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentSurcharge>() {
    /**
     * selectName returns a position in this list, so this order must match the when branches in
     * fromJson and the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "name_display", 
        "value", "value_display", "fee", "fee_display")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "value")

    /**
     * Caches the defaults constructor across calls. Threads racing on the first lookup may each
     * find and store it, and every lookup yields the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PaymentSurcharge>? = null

    /**
     * Capacity 38 is the exact length: 21 characters of prefix, 16 of class name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("PaymentSurcharge")
        append(')')
    }

    override fun fromJson(reader: JsonReader): PaymentSurcharge {
        var name: String? = null
        var name_display: String? = null
        var value: Double? = null
        var value_display: String? = null
        var fee: Double? = null
        var fee_display: String? = null
        // Starts with every bit set, and each field read clears its own bit, so a bit still set
        // means that key was absent. A key present with a JSON null still clears its bit.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key runs its branch again, so the last value wins and the bit stays
            // cleared.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    name_display = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    value = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    value_display = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    fee = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    fee_display = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 5).inv()
                }
            }
        }
        reader.endObject()
        // This equals the mask only when the low six bits are all cleared, that is, when every key
        // was present and no default is needed.
        if (mask == 0xFFFFFFC0.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return PaymentSurcharge(
                name,
                name_display,
                value,
                value_display,
                fee,
                fee_display,
            )
        } else {
            // The mask tells the defaults constructor which parameters take the class's default
            // values. For example, if only name and fee are read, mask ends as 0xFFFFFFEE and the
            // other four use defaults.
            val localConstructor: Constructor<PaymentSurcharge> = this.constructorRef ?:
                PaymentSurcharge::class.java.getDeclaredConstructor(String::class.java, String::class.java, 
                        Double::class.javaObjectType, String::class.java, Double::class.javaObjectType, String::class.java, 
                        Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                    .also { this.constructorRef = it }
            return localConstructor.newInstance(
                name,
                name_display,
                value,
                value_display,
                fee,
                fee_display,
                mask,
                null
            )
        }
    }

    /**
     * Null fields still go through the nullable adapters, so whether their keys appear depends on
     * the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: PaymentSurcharge?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("name_display")
        nullableStringAdapter.toJson(writer, value_.nameDisplay)
        writer.name("value")
        nullableDoubleAdapter.toJson(writer, value_.value)
        writer.name("value_display")
        nullableStringAdapter.toJson(writer, value_.valueDisplay)
        writer.name("fee")
        nullableDoubleAdapter.toJson(writer, value_.fee)
        writer.name("fee_display")
        nullableStringAdapter.toJson(writer, value_.feeDisplay)
        writer.endObject()
    }
}
