/*
 * Converts between JSON objects with language and version keys and LanguageConfig, both nullable.
 * fromJson tracks which keys appeared in a two-bit mask. It uses the primary constructor when both
 * keys are present and otherwise a cached default-arguments constructor that defaults the absent
 * ones. toJson always writes both keys.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class LanguageConfigJsonAdapter(moshi: Moshi) : JsonAdapter<LanguageConfig>() {
    @Volatile
    private var constructorRef: Constructor<LanguageConfig>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("language", "version")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "language")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "version")

    override fun fromJson(reader: JsonReader): LanguageConfig {
        reader.beginObject()
        var language: String? = null
        var version: Int? = null
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // 0xFFFFFFFE.toInt() is -2, which is ~1 and clears bit 0 for language. The next
                // branch's 0xFFFFFFFD.toInt() is -3, which clears bit 1 for version.
                0 -> { language = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFFFFFFE.toInt() }
                1 -> { version = nullableIntAdapter.fromJson(reader); mask = mask and 0xFFFFFFFD.toInt() }
            }
        }
        reader.endObject()

        // 0xFFFFFFFC.toInt() is -4, with both low bits cleared. Example: {"language":"en"} leaves
        // the mask at -2, bit 1 is still set, and the path below gives version its declared
        // default.
        if (mask == 0xFFFFFFFC.toInt()) {
            return LanguageConfig(language, version)
        }

        // Some properties were absent: the synthetic default-arguments constructor fills them in.
        val localConstructor: Constructor<LanguageConfig> = this.constructorRef
            ?: LanguageConfig::class.java.getDeclaredConstructor(
                String::class.java, Int::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The arguments are the two values, then the mask that marks which of them to default,
        // then null for the marker parameter.
        return localConstructor.newInstance(language, version, mask, null)
    }

    /**
     * A null value throws, so callers must wrap the adapter with nullSafe. Whether null keys
     * appear in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: LanguageConfig?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("language")
        nullableStringAdapter.toJson(writer, value.language)
        writer.name("version")
        nullableIntAdapter.toJson(writer, value.version)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LanguageConfig)"
}
