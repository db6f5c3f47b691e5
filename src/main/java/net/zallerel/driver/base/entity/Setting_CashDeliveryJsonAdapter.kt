/*
 * Converts between JSON objects and `Setting.CashDelivery` values with Moshi, over four keys:
 * `value`, `display_value`, `updated_at` and `daily_update`. `fromJson` collects each key into a
 * nullable local and clears its bit in `mask0`. If any key was absent, it builds the value through
 * a cached reflected constructor that fills defaults; otherwise it uses the primary one. `toJson`
 * writes the same four keys in the same order.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Setting_CashDeliveryJsonAdapter(moshi: Moshi) : JsonAdapter<Setting.CashDelivery>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("value", "display_value", "updated_at", "daily_update")

    /**
     * Built from `java.lang.Double` so JSON nulls decode to null rather than failing as a
     * primitive double.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(java.lang.Double::class.java, emptySet(), "value")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "displayValue")
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "updatedAt")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "dailyUpdate")

    override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(Setting.CashDelivery)") }

    override fun fromJson(reader: JsonReader): Setting.CashDelivery {
        reader.beginObject()

        var value: Double? = null
        var displayValue: String? = null
        var updatedAt: Long? = null
        var dailyUpdate: Boolean? = null
        // Bits 1, 2, 4 and 8 belong to the four keys in `options` order. Each read clears its bit
        // even when the value was JSON null.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }

                0 -> { value = nullableDoubleAdapter.fromJson(reader); mask0 = mask0 and 1.inv() }
                1 -> { displayValue = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 2.inv() }
                2 -> { updatedAt = nullableLongAdapter.fromJson(reader); mask0 = mask0 and 4.inv() }
                3 -> { dailyUpdate = nullableBooleanAdapter.fromJson(reader); mask0 = mask0 and 8.inv() }
            }
        }

        reader.endObject()

        // All four keys read gives -1 and not 15, which is -16. If `daily_update` is missing, bit
        // 8 stays set and `mask0` is -8, so the reflected constructor supplies that default.
        if (mask0 == -16) return Setting.CashDelivery(value, displayValue, updatedAt, dailyUpdate)

        // Some properties were missing: use the synthetic constructor that fills in defaults for unset mask bits
        val localConstructor = this.constructorRef
            ?: Setting.CashDelivery::class.java.getDeclaredConstructor(
                Double::class.javaObjectType,
                String::class.java,
                Long::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            .also { constructorRef = it }

        // The lookup above must list the same boxed types in this order plus the primitive int
        // mask and the marker, or `getDeclaredConstructor` throws.
        return localConstructor.newInstance(value, displayValue, updatedAt, dailyUpdate, mask0, null)
    }

    /**
     * A null `Setting.CashDelivery` throws. Null fields are handed to the writer, and its
     * null-serialization setting decides whether they are written.
     */
    override fun toJson(writer: JsonWriter, value_: Setting.CashDelivery?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("value")
        nullableDoubleAdapter.toJson(writer, value_.value)

        writer.name("display_value")
        nullableStringAdapter.toJson(writer, value_.displayValue)

        writer.name("updated_at")
        nullableLongAdapter.toJson(writer, value_.updatedAt)

        writer.name("daily_update")
        nullableBooleanAdapter.toJson(writer, value_.dailyUpdate)

        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<Setting.CashDelivery>? = null
}
