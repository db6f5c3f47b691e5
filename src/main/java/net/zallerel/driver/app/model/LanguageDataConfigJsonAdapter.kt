/*
 * Reads and writes LanguageDataConfig as a JSON object with a single data array. The list adapter,
 * built for List<LanguageConfig>, hands each element to the adapter Moshi finds for
 * LanguageConfig. fromJson rejects a null list and falls back to the empty-list default when the
 * key is absent. Otherwise it calls the plain constructor. toJson writes the list under data.
 */
package net.zallerel.driver.app.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [LanguageDataConfig].
 *
 * @param moshi Moshi instance from which to adapt the properties declared in [LanguageDataConfig].
 */
public class LanguageDataConfigJsonAdapter(
        moshi: Moshi,
) : JsonAdapter<LanguageDataConfig>() {
        private val options: JsonReader.Options = JsonReader.Options.of("data")

        /**
         * Types.newParameterizedType keeps the element type, so Moshi's collection adapter knows
         * to read LanguageConfig objects.
         */
        @Suppress("UNCHECKED_CAST")
        private val listOfLanguageConfigAdapter: JsonAdapter<List<LanguageConfig>> =
                moshi.adapter(Types.newParameterizedType(List::class.java, LanguageConfig::class.java), emptySet(), "data")

        @Volatile
        private var constructorRef: Constructor<LanguageDataConfig>? = null

        /**
         * Capacity 40 = 21 prefix characters + 18 for LanguageDataConfig + 1.
         */
        override fun toString(): String = buildString(40) {
                append("GeneratedJsonAdapter(").append("LanguageDataConfig").append(')')
        }

        override fun fromJson(reader: JsonReader): LanguageDataConfig {
                var data: List<LanguageConfig>? = null
                reader.beginObject()
                // A cleared bit marks a property that was read; set bits fall back to constructor defaults.
                var mask0 = -1
                while (reader.hasNext()) {
                        when (reader.selectName(options)) {
                                0 -> {
                                        // A null list result throws the exception from
                                        // Util.missingProperty instead of storing null, so data is
                                        // never null once its bit is cleared.
                                        data = listOfLanguageConfigAdapter.fromJson(reader) ?: throw Util.missingProperty("data_", "data", reader)
                                        mask0 = mask0 and 1.inv()
                                }
                                -1 -> {
                                        // selectName does not consume an unmatched name, so it is
                                        // skipped together with its value.
                                        reader.skipName()
                                        reader.skipValue()
                                }
                        }
                }
                reader.endObject()
                // 0xfffffffe is -2: only bit 0, for the single property, is cleared, so data was
                // read and is non-null.
                return if (mask0 == 0xfffffffe.toInt()) {
                        LanguageDataConfig(
                                data as List<LanguageConfig>
                        )
                } else {
                        // Reached only when data is absent: mask0 stays -1, so the defaults
                        // constructor ignores the null data argument and builds ArrayList().
                        val localConstructor: Constructor<LanguageDataConfig> = this.constructorRef ?:
                        LanguageDataConfig::class.java.getDeclaredConstructor(
                                List::class.java, Int::class.javaPrimitiveType!!,
                                Util.DEFAULT_CONSTRUCTOR_MARKER
                        ).also { this.constructorRef = it }
                        localConstructor.newInstance(
                                data,
                                mask0,
                                null,
                        )
                }
        }

        override fun toJson(writer: JsonWriter, value_: LanguageDataConfig?) {
                if (value_ == null) {
                        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
                }
                writer.beginObject()
                writer.name("data")
                listOfLanguageConfigAdapter.toJson(writer, value_.data)
                writer.endObject()
        }
}
