/*
 * Reads and writes ItemPaymentNoteConfig as a JSON object keyed description and service_provider.
 * fromJson reads each known key with one shared nullable string adapter, skips the rest and clears
 * a mask bit per property seen. The final mask picks either the plain constructor or the Kotlin
 * defaults constructor, which is found by reflection once and cached. toJson writes both keys in
 * that order and rejects null.
 */
package net.zallerel.driver.app.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [ItemPaymentNoteConfig].
 *
 * @param moshi Moshi instance from which to adapt the properties declared in [ItemPaymentNoteConfig].
 */
public class ItemPaymentNoteConfigJsonAdapter(
        moshi: Moshi,
) : JsonAdapter<ItemPaymentNoteConfig>() {
        /**
         * Name order sets the indices selectName returns: 0 for description, 1 for
         * service_provider.
         */
        private val options: JsonReader.Options = JsonReader.Options.of("description", "service_provider")

        @Suppress("UNCHECKED_CAST")
        private val nullableStringAdapter: JsonAdapter<String?> =
                moshi.adapter(String::class.java, emptySet(), "description")

        @Volatile
        private var constructorRef: Constructor<ItemPaymentNoteConfig>? = null

        /**
         * Capacity 43 = 21 prefix characters + 21 for the class name + 1 for the closing
         * parenthesis.
         */
        override fun toString(): String = buildString(43) {
                append("GeneratedJsonAdapter(").append("ItemPaymentNoteConfig").append(')')
        }

        override fun fromJson(reader: JsonReader): ItemPaymentNoteConfig {
                var description: String? = null
                var serviceProvider: String? = null
                reader.beginObject()
                // A cleared bit marks a property that was read; set bits fall back to constructor defaults.
                var mask0 = -1
                while (reader.hasNext()) {
                        when (reader.selectName(options)) {
                                0 -> {
                                        // A JSON null still clears the bit, so description becomes
                                        // null rather than the empty-string default; a repeated
                                        // key overwrites the earlier value.
                                        description = nullableStringAdapter.fromJson(reader)
                                        mask0 = mask0 and 1.inv()
                                }
                                1 -> {
                                        serviceProvider = nullableStringAdapter.fromJson(reader)
                                        mask0 = mask0 and 2.inv()
                                }
                                -1 -> {
                                        // selectName leaves an unmatched name unread, so both the
                                        // name and its value must be skipped.
                                        reader.skipName()
                                        reader.skipValue()
                                }
                        }
                }
                reader.endObject()
                // 0xfffffffc is -4, with both low bits cleared, so every key was present.
                return if (mask0 == 0xfffffffc.toInt()) {
                        ItemPaymentNoteConfig(
                                description
                                , serviceProvider
                        )
                } else {
                        val localConstructor: Constructor<ItemPaymentNoteConfig> = this.constructorRef ?:
                        ItemPaymentNoteConfig::class.java.getDeclaredConstructor(
                                String::class.java, String::class.java, Int::class.javaPrimitiveType!!,
                                Util.DEFAULT_CONSTRUCTOR_MARKER
                        ).also { this.constructorRef = it }
                        // Example: if only description is present, mask0 stays at -2, so bit 1
                        // makes the constructor use "" for serviceProvider; the final null fills
                        // its marker parameter.
                        localConstructor.newInstance(
                                description,
                                serviceProvider,
                                mask0,
                                null,
                        )
                }
        }

        override fun toJson(writer: JsonWriter, value_: ItemPaymentNoteConfig?) {
                if (value_ == null) {
                        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
                }
                writer.beginObject()
                writer.name("description")
                nullableStringAdapter.toJson(writer, value_.description)
                writer.name("service_provider")
                nullableStringAdapter.toJson(writer, value_.serviceProvider)
                writer.endObject()
        }
}
