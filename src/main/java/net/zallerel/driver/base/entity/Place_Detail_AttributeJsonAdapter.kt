/*
 * Converts between JSON objects holding key and value strings and Place.Detail.Attribute. fromJson
 * reads both fields, skips any other name and tracks which of the two it saw in a two-bit mask.
 * With both present it calls the constructor directly; otherwise it goes through the cached
 * reflective defaults constructor, so missing fields take their declared defaults. toJson always
 * emits key, then value.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Place_Detail_AttributeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Place.Detail.Attribute>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key", "value")
    /**
     * One instance reads and writes both key and value.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "key"
    )

    @Volatile
    private var constructorRef: Constructor<Place.Detail.Attribute>? = null
    override fun fromJson(reader: JsonReader): Place.Detail.Attribute {
        var stringValue: String? = null
        var stringValue2: String? = null
        // Bit 0 is cleared when key is read and bit 1 when value is, so -4 is -1 with both
        // cleared.
        var constructorMask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    stringValue = stringAdapter.fromJson(reader)
                    constructorMask = constructorMask and -2
                }
                1 -> {
                    stringValue2 = stringAdapter.fromJson(reader)
                    constructorMask = constructorMask and -3
                }
            }
        }
        reader.endObject()
        if (constructorMask == -4) {
            return Place.Detail.Attribute(stringValue, stringValue2)
        }
        // The constructor is looked up once and cached, and the Int mask tells Kotlin which of the
        // two arguments to replace with defaults. For example, input with only key leaves bit 1
        // set, so value takes its default.
        val constructor = constructorRef ?: Place.Detail.Attribute::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        val instance: Place.Detail.Attribute =
            constructor.newInstance(stringValue, stringValue2, constructorMask, null)
        return instance
    }

    override fun toJson(writer: JsonWriter, value: Place.Detail.Attribute?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Place.Detail.Attribute)"
    }
}
