/*
 * Moshi adapter for QrBusinessCardConfig that reads and writes one nullable "enable" flag.
 * fromJson tracks in a one-bit mask whether the key appeared. It then builds the object either
 * directly or through a cached reflective constructor that applies the false default.
 */
package net.zallerel.driver.app.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QrBusinessCardConfigJsonAdapter(moshi: Moshi) : JsonAdapter<QrBusinessCardConfig>() {

    private val options: JsonReader.Options = JsonReader.Options.of("enable")

    /**
     * The boxed Boolean type lets a JSON null come through as null.
     */
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType,
        emptySet(),
        "enable",
    )

    @Volatile
    private var constructorRef: Constructor<QrBusinessCardConfig>? = null

    override fun fromJson(reader: JsonReader): QrBusinessCardConfig {
        var enable: Boolean? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // Unlike the non-null adapters, this stores null and still clears the bit. So
                    // {"enable":null} yields enable = null, while {} yields false.
                    enable = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
            }
        }
        reader.endObject()
        // -2 means "enable" was seen, even if its value was null.
        return if (mask == -2) {
            QrBusinessCardConfig(
                enable = enable,
            )
        } else {
            val localConstructor: Constructor<QrBusinessCardConfig> =
                constructorRef ?: QrBusinessCardConfig::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                    .also { constructorRef = it }
            localConstructor.newInstance(
                enable,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: QrBusinessCardConfig?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("enable")
        // A null enable is passed to the writer as null.
        nullableBooleanAdapter.toJson(writer, value_.enable)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(QrBusinessCardConfig)") }
}
