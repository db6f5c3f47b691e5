/*
 * Reads and writes MenuConfig as a JSON object holding one items array, with each element handled
 * by the adapter Moshi resolves for Item. fromJson keeps a single mask bit for items. When the key
 * appeared, the plain constructor runs; otherwise the cached defaults constructor supplies an
 * empty list. A null list is rejected on read, and toJson rejects a null MenuConfig.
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
 * [JsonAdapter] for [MenuConfig].
 *
 * @param moshi Moshi instance from which to adapt the properties declared in [MenuConfig].
 */
public class MenuConfigJsonAdapter(
        moshi: Moshi,
) : JsonAdapter<MenuConfig>() {
        private val options: JsonReader.Options = JsonReader.Options.of("items")

        /**
         * The parameterized List<Item> type lets Moshi build a list adapter that passes each
         * element to Item's adapter.
         */
        @Suppress("UNCHECKED_CAST")
        private val listOfItemAdapter: JsonAdapter<List<Item>> =
                moshi.adapter(Types.newParameterizedType(List::class.java, Item::class.java), emptySet(), "items")

        @Volatile
        private var constructorRef: Constructor<MenuConfig>? = null

        /**
         * Capacity 32 = 21 prefix characters + 10 for MenuConfig + 1.
         */
        override fun toString(): String = buildString(32) {
                append("GeneratedJsonAdapter(").append("MenuConfig").append(')')
        }

        override fun fromJson(reader: JsonReader): MenuConfig {
                var items: List<Item>? = null
                reader.beginObject()
                // A cleared bit marks a property that was read; set bits fall back to constructor defaults.
                var mask0 = -1
                while (reader.hasNext()) {
                        when (reader.selectName(options)) {
                                0 -> {
                                        // A repeated items key replaces the earlier list; a null
                                        // result throws instead of being stored.
                                        items = listOfItemAdapter.fromJson(reader) ?: throw Util.missingProperty("items", "items", reader)
                                        mask0 = mask0 and 1.inv()
                                }
                                -1 -> {
                                        // Skips both the name and its value because selectName
                                        // does not consume an unmatched name.
                                        reader.skipName()
                                        reader.skipValue()
                                }
                        }
                }
                reader.endObject()
                // -2 means bit 0 was cleared, so items holds a non-null list and the cast
                // succeeds.
                return if (mask0 == 0xfffffffe.toInt()) {
                        MenuConfig(
                                items as List<Item>
                        )
                } else {
                        val localConstructor: Constructor<MenuConfig> = this.constructorRef ?:
                        MenuConfig::class.java.getDeclaredConstructor(
                                List::class.java, Int::class.javaPrimitiveType!!,
                                Util.DEFAULT_CONSTRUCTOR_MARKER
                        ).also { this.constructorRef = it }
                        // When items is absent, mask0 is -1 and the null items argument is
                        // replaced by the ArrayList() default.
                        localConstructor.newInstance(
                                items,
                                mask0,
                                null,
                        )
                }
        }

        override fun toJson(writer: JsonWriter, value_: MenuConfig?) {
                if (value_ == null) {
                        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
                }
                writer.beginObject()
                writer.name("items")
                listOfItemAdapter.toJson(writer, value_.items)
                writer.endObject()
        }
}
