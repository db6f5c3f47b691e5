/*
 * Reads and writes Error objects as JSON through Moshi, using the single key error. fromJson
 * records in a bit mask whether the key appeared. If it did, fromJson calls the primary
 * constructor; if not, it calls the Kotlin defaults constructor, which it finds by reflection once
 * and caches. toJson writes the key back with the same nullable string adapter.
 */
package net.zallerel.driver.base.entity.chat.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Error>() {
    private val options: JsonReader.Options = JsonReader.Options.of("error")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "error")

    @Volatile
    private var constructorRef: Constructor<Error>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Error)"

    /**
     * Unknown keys are skipped, and a repeated error key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): Error {
        var error: String? = null

        // A cleared bit marks a constructor parameter read from JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    error = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()

        val instance: Error
        // 0xFFFFFFFE is -1 with bit 0 cleared, so equality means the error key was read, even as
        // JSON null, and the value is passed to the constructor directly.
        if (mask0 == 0xfffffffe.toInt()) {
            instance = Error(
                error,
            )
        } else {
            // Reached for a body without error; for example, {} leaves mask0 at -1. Bit 0 being
            // set tells the defaults constructor to use the declared default for error, and null
            // fills the marker slot.
            instance =
                (this.constructorRef ?: run {
                    val cachedConstructor =
                        Error::class.java.getDeclaredConstructor(
                            String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                        )
                    
                    constructorRef = cachedConstructor
                    
                    cachedConstructor
                })
                    .newInstance(
                        error,
                        mask0,
                        null,
                    )
        }

        return instance
    }

    /**
     * Throws for a null Error instead of writing JSON null; otherwise it emits an object with the
     * single error key.
     */
    override fun toJson(writer: JsonWriter, value_: Error?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
