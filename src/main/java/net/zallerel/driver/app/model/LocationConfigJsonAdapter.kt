/*
 * Reads and writes LocationConfig as a JSON object keyed enable and velocity_max, using Moshi's
 * primitive boolean and float adapters. fromJson skips unknown keys, throws if either adapter
 * yields null and clears a mask bit for each key read. When both keys appeared, the mask selects
 * the plain constructor; otherwise it selects a cached reflective call to the Kotlin defaults
 * constructor. toJson writes both keys and rejects a null value.
 */
package net.zallerel.driver.app.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [LocationConfig].
 *
 * @param moshi Moshi instance from which to adapt the properties declared in [LocationConfig].
 */
public class LocationConfigJsonAdapter(
        moshi: Moshi,
) : JsonAdapter<LocationConfig>() {
        private val options: JsonReader.Options = JsonReader.Options.of("enable", "velocity_max")

        @Suppress("UNCHECKED_CAST")
        private val booleanAdapter: JsonAdapter<Boolean> =
                moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "enable")

        @Suppress("UNCHECKED_CAST")
        private val floatAdapter: JsonAdapter<Float> =
                moshi.adapter(Float::class.javaPrimitiveType!!, emptySet(), "velocityMax")

        @Volatile
        private var constructorRef: Constructor<LocationConfig>? = null

        /**
         * Capacity 36 = 21 prefix characters + 14 for LocationConfig + 1.
         */
        override fun toString(): String = buildString(36) {
                append("GeneratedJsonAdapter(").append("LocationConfig").append(')')
        }

        override fun fromJson(reader: JsonReader): LocationConfig {
                // false and 0f are placeholders: an unread property keeps its mask bit set, so the
                // constructor uses true and 30f instead.
                var enable: Boolean? = false
                var velocityMax: Float? = 0f
                reader.beginObject()
                // A cleared bit marks a property that was read; set bits fall back to constructor defaults.
                var mask0 = -1
                while (reader.hasNext()) {
                        when (reader.selectName(options)) {
                                0 -> {
                                        // If the adapter returns null, the exception from
                                        // Util.missingProperty names both the property and the
                                        // JSON key.
                                        enable = booleanAdapter.fromJson(reader) ?: throw Util.missingProperty("enable", "enable", reader)
                                        mask0 = mask0 and 1.inv()
                                }
                                1 -> {
                                        velocityMax = floatAdapter.fromJson(reader) ?: throw Util.missingProperty("velocityMax", "velocity_max", reader)
                                        mask0 = mask0 and 2.inv()
                                }
                                -1 -> {
                                        reader.skipName()
                                        reader.skipValue()
                                }
                        }
                }
                reader.endObject()
                // -4 means both bits are cleared; each branch above throws on null, so both values
                // are non-null for the !! casts.
                return if (mask0 == 0xfffffffc.toInt()) {
                        LocationConfig(
                                enable!!,
                                velocityMax!!
                        )
                } else {
                        val localConstructor: Constructor<LocationConfig> = this.constructorRef ?:
                        LocationConfig::class.java.getDeclaredConstructor(
                                Boolean::class.javaPrimitiveType!!, Float::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                Util.DEFAULT_CONSTRUCTOR_MARKER
                        ).also { this.constructorRef = it }
                        // Example: {"velocity_max":50} leaves mask0 at -3, so bit 0 is still set
                        // and enable becomes true even though false is passed in.
                        localConstructor.newInstance(
                                enable,
                                velocityMax,
                                mask0,
                                null,
                        )
                }
        }

        override fun toJson(writer: JsonWriter, value_: LocationConfig?) {
                if (value_ == null) {
                        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
                }
                writer.beginObject()
                writer.name("enable")
                booleanAdapter.toJson(writer, value_.enable)
                writer.name("velocity_max")
                floatAdapter.toJson(writer, value_.velocityMax)
                writer.endObject()
        }
}
