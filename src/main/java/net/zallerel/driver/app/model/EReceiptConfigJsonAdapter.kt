/*
 * Converts EReceiptConfig to and from a JSON object with url and enable, using a nullable String
 * adapter and a nullable Boolean adapter. fromJson clears a mask bit for each key it sees and
 * skips unknown keys. When both keys are present it calls the public constructor directly.
 * Otherwise the cached default-argument constructor gives absent keys their defaults: "" for url
 * and false for enable. toJson writes both keys in that order.
 */
package net.zallerel.driver.app.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [EReceiptConfig].
 */
class EReceiptConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EReceiptConfig>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("url", "enable")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "url")

    /**
     * javaObjectType selects java.lang.Boolean, matching the nullable Boolean? property.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "enable")

    @Volatile
    private var constructorRef: Constructor<EReceiptConfig>? = null

    override fun toString(): String {
        return buildString(36) { append("GeneratedJsonAdapter(EReceiptConfig)") }
    }

    override fun fromJson(reader: JsonReader): EReceiptConfig {
        var string: String? = null
        var boolean: Boolean? = null
        // Each bit still set marks a property that keeps its default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            val selection0 = reader.selectName(this.options)
            when (selection0) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    string = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    // An explicit null clears the bit, so enable becomes null rather than the
                    // default false.
                    boolean = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 means both keys were read. {"enable": true} gives -1 and not 2 = -3, so url takes its
        // default "" through the reflective path.
        if (mask0 == -4) {
            return EReceiptConfig(
                url = string,
                enable = boolean
            )
        }
        var constructor = this.constructorRef
        if (constructor == null) {
            // The boxed Boolean parameter type matches the nullable property in the synthetic
            // constructor.
            constructor = EReceiptConfig::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
        }
        return constructor.newInstance(string, boolean, Integer.valueOf(mask0), null)
    }

    override fun toJson(writer: JsonWriter, value_: EReceiptConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        this.nullableStringAdapter.toJson(writer, value_.url)
        writer.name("enable")
        // A null enable is passed through as is rather than replaced with false.
        this.nullableBooleanAdapter.toJson(writer, value_.enable)
        writer.endObject()
    }
}
