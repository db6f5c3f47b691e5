/*
 * Reads and writes LanguageConfig as a JSON object keyed language and version, using a nullable
 * String adapter and a boxed Int adapter. fromJson skips unknown keys and clears one mask bit per
 * property read. The mask then picks the plain constructor or the cached Kotlin defaults
 * constructor. toJson writes both keys in order and rejects a null value.
 */
package net.zallerel.driver.app.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [LanguageConfig].
 *
 * @param moshi Moshi instance from which to adapt the properties declared in [LanguageConfig].
 */
public class LanguageConfigJsonAdapter(
        moshi: Moshi,
) : JsonAdapter<LanguageConfig>() {
        private val options: JsonReader.Options = JsonReader.Options.of("language", "version")

        @Suppress("UNCHECKED_CAST")
        private val nullableStringAdapter: JsonAdapter<String?> =
                moshi.adapter(String::class.java, emptySet(), "language")

        /**
         * javaObjectType asks for the boxed Integer adapter, which accepts a JSON null for
         * version.
         */
        @Suppress("UNCHECKED_CAST")
        private val nullableIntAdapter: JsonAdapter<Int?> =
                moshi.adapter(Int::class.javaObjectType, emptySet(), "version")

        @Volatile
        private var constructorRef: Constructor<LanguageConfig>? = null

        /**
         * Capacity 36 = 21 prefix characters + 14 for LanguageConfig + 1.
         */
        override fun toString(): String = buildString(36) {
                append("GeneratedJsonAdapter(").append("LanguageConfig").append(')')
        }

        override fun fromJson(reader: JsonReader): LanguageConfig {
                var language: String? = null
                var version: Int? = null
                reader.beginObject()
                // A cleared bit marks a property that was read; set bits fall back to constructor defaults.
                var mask0 = -1
                while (reader.hasNext()) {
                        when (reader.selectName(options)) {
                                0 -> {
                                        language = nullableStringAdapter.fromJson(reader)
                                        mask0 = mask0 and 1.inv()
                                }
                                1 -> {
                                        // An explicit null also clears bit 1; with null defaults
                                        // this gives the same value as an absent key.
                                        version = nullableIntAdapter.fromJson(reader)
                                        mask0 = mask0 and 2.inv()
                                }
                                -1 -> {
                                        // Needed because selectName does not consume a name it
                                        // fails to match.
                                        reader.skipName()
                                        reader.skipValue()
                                }
                        }
                }
                reader.endObject()
                // -4 means bits 0 and 1 are cleared, so both keys were read.
                return if (mask0 == 0xfffffffc.toInt()) {
                        LanguageConfig(
                                language
                                , version
                        )
                } else {
                        // The parameter list mirrors the defaults constructor: the two properties,
                        // the int mask and the marker type. Any mismatch makes
                        // getDeclaredConstructor throw NoSuchMethodException.
                        val localConstructor: Constructor<LanguageConfig> = this.constructorRef ?:
                        LanguageConfig::class.java.getDeclaredConstructor(
                                String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType!!,
                                Util.DEFAULT_CONSTRUCTOR_MARKER
                        ).also { this.constructorRef = it }
                        // Example: {"language":"en"} leaves mask0 at -2, so version takes its null
                        // default.
                        localConstructor.newInstance(
                                language,
                                version,
                                mask0,
                                null,
                        )
                }
        }

        override fun toJson(writer: JsonWriter, value_: LanguageConfig?) {
                if (value_ == null) {
                        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
                }
                writer.beginObject()
                writer.name("language")
                nullableStringAdapter.toJson(writer, value_.language)
                // When version is null, the writer's serializeNulls setting decides whether the
                // key is emitted.
                writer.name("version")
                nullableIntAdapter.toJson(writer, value_.version)
                writer.endObject()
        }
}
