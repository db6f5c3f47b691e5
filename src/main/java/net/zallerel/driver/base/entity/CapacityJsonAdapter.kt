/*
 * Converts Capacity to and from JSON, using one shared Int? adapter for max_value, current_value
 * and rest_value. fromJson records which keys appeared in a bit mask. It uses the direct
 * constructor when all three appeared and the cached defaults constructor otherwise. toJson writes
 * the three keys back in the same order.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CapacityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Capacity>() {

    private val options = JsonReader.Options.of("max_value", "current_value", "rest_value")

    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "maxValue")

    @Volatile
    private var constructorRef: Constructor<Capacity>? = null

    override fun fromJson(reader: JsonReader): Capacity {
        reader.beginObject()
        // Bits 0 to 2 are cleared per key read. For example, {"max_value": 5, "rest_value": null}
        // leaves 0xfffffffa. current_value then takes its default 0, while rest_value stays null
        // because its key was present.
        var mask = -1
        var maxValue: Int? = null
        var currentValue: Int? = null
        var restValue: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    maxValue = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    currentValue = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    restValue = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 has the low three bits clear, meaning all three keys appeared.
        return if (mask == 0xfffffff8.toInt()) {
            Capacity(maxValue, currentValue, restValue)
        } else {
            // Takes the three values, the mask and a null marker. It is looked up on first need,
            // then reused from the volatile field.
            val constructorRef = this.constructorRef ?: Capacity::class.java.getDeclaredConstructor(java.lang.Integer::class.javaObjectType,
                    java.lang.Integer::class.javaObjectType, java.lang.Integer::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            constructorRef.newInstance(maxValue, currentValue, restValue, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Capacity?) {
        // Null input throws, so nullable use needs nullSafe().
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("max_value")
        nullableIntAdapter.toJson(writer, value_.maxValue)
        writer.name("current_value")
        nullableIntAdapter.toJson(writer, value_.currentValue)
        writer.name("rest_value")
        nullableIntAdapter.toJson(writer, value_.restValue)
        writer.endObject()
    }

    override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(Capacity)") }
}
