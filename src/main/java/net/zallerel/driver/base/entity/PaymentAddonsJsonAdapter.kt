/*
 * Converts PaymentAddons to and from JSON for Moshi. fromJson matches each key to a slot in the
 * options list and decodes it with one of two shared nullable adapters. It clears one mask bit per
 * key it sees. When all six keys arrive it calls the constructor directly; otherwise it looks up,
 * once, the Kotlin constructor that fills in defaults, and caches it. toJson writes all six keys
 * in a fixed order.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import java.io.IOException
import java.lang.reflect.Constructor

import kotlin.jvm.internal.DefaultConstructorMarker

class PaymentAddonsJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentAddons>() {
    /**
     * Cached defaults constructor; volatile so other threads see it once set, and a race only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PaymentAddons>? = null

    /**
     * Key order fixes the indices selectName returns, so positions 0 to 5 must match the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "name_display", "value", "value_display", "fee", "fee_display")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * javaObjectType asks for boxed Double, so a JSON null decodes to null instead of failing.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "value")

    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(PaymentAddons)") }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PaymentAddons {
        reader.beginObject()
        // Each bit still set marks a property that was absent and takes its default value
        var mask = -1
        var name: String? = null
        var name_display: String? = null
        var value: Double? = null
        var value_display: String? = null
        var fee: Double? = null
        var fee_display: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    name_display = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    value = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    value_display = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    fee = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    fee_display = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                else -> {}
            }
        }
        reader.endObject()
        // Starting from -1, clearing bits 1, 2, 4, 8, 0x10 and 0x20 (together 63) leaves -64 only
        // when all six keys were read. If "fee" is missing, 0x10 stays set, mask is -48, and the
        // defaults path below runs.
        if (mask == -64) {
            return PaymentAddons(name, name_display, value, value_display, fee, fee_display)
        }
        // Kotlin's defaults constructor takes the six values plus an Int bitmask and a
        // DefaultConstructorMarker; it is fetched by reflection on first use and stored in
        // constructorRef.
        val constructor = this.constructorRef ?: PaymentAddons::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Double::class.javaObjectType,
            String::class.java,
            Double::class.javaObjectType,
            String::class.java,
            Int::class.javaPrimitiveType,
            DefaultConstructorMarker::class.java
        ).also { this.constructorRef = it }
        // Each set bit in mask makes the constructor use that property's default instead of the
        // passed null; the marker argument is null.
        return constructor.newInstance(name, name_display, value, value_display, fee, fee_display, mask, null)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: PaymentAddons?) {
        // A null instance is rejected here; callers needing null output must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written even when its value is null; whether nulls reach the output depends
        // on the writer's serializeNulls setting.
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
