/*
 * Reads and writes ElementUrlConfig as a JSON object with a single "data" array, using a Moshi
 * list adapter for the Item elements. fromJson skips unknown keys, rejects a JSON null for data,
 * and uses a one-bit mask to track whether data was seen; if it was not, the default-argument
 * constructor supplies the empty-list default. toJson always writes the data key.
 */
package net.zallerel.driver.app.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ElementUrlConfigJsonAdapter(moshi: Moshi) :
    com.squareup.moshi.JsonAdapter<ElementUrlConfig>() {
    private val options = JsonReader.Options.of("data")
    /**
     * Kotlin generics are erased at runtime, so the element type is passed explicitly as a
     * parameterized List type.
     */
    private val listOfItemAdapter: JsonAdapter<List<Item>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Item::class.java),
            emptySet(),
            "data",
        )

    @Volatile
    private var constructorRef: Constructor<ElementUrlConfig>? = null

    override fun toString(): String =
        buildString(38) { append("GeneratedJsonAdapter(ElementUrlConfig)") }

    override fun fromJson(reader: JsonReader): ElementUrlConfig {
        reader.beginObject()

        var data: List<Item>? = null
        // A bit still set marks a property that was absent and takes its default value.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    data =
                        listOfItemAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "data_",
                                "data",
                                reader,
                            )
                    mask0 = mask0 and 1.inv()
                }
            }
        }

        reader.endObject()
        // -2 means bit 0 was cleared, so data was read and is non-null, which makes the cast
        // succeed.
        if (mask0 == -2) {
            return ElementUrlConfig(
                data = data as List<Item>,
            )
        }
        val localConstructor =
            constructorRef
                ?: ElementUrlConfig::class.java
                    .getDeclaredConstructor(
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
        // This is reached only when data was absent. data is still null, but mask -1 keeps bit 0
        // set, so the constructor substitutes its default empty list.
        return localConstructor.newInstance(data, mask0, null)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ElementUrlConfig?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("data")
        listOfItemAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
