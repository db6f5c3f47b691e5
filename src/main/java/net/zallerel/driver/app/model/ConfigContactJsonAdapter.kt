/*
 * Reads and writes ConfigContact as a JSON object with the keys sos_phone and cs_phone, using one
 * nullable String adapter for both. fromJson matches each key by index against the precomputed
 * options and clears one mask bit per key found. It then builds the object either directly or
 * through a reflective constructor that fills in defaults; that constructor is looked up once and
 * kept in a volatile field.
 */
package net.zallerel.driver.app.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfigContactJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConfigContact>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sos_phone", "cs_phone")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "sosPhone")

    @Volatile
    private var constructorRef: Constructor<ConfigContact>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ConfigContact)"

    override fun fromJson(reader: JsonReader): ConfigContact {
        var sosPhone: String? = null
        var csPhone: String? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unknown key. An unknown
            // key has its name and value skipped, so extra fields don't break parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    sosPhone = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    csPhone = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Bits 0 and 1 are both cleared only when both keys appeared. For example, JSON holding
        // only sos_phone leaves the mask at 0xfffffffe, so parsing falls through to the default
        // constructor and csPhone becomes null.
        if (mask == (0xfffffffc.toInt())) {
            return ConfigContact(
                sosPhone = sosPhone,
                csPhone = csPhone,
            )
        }
        val localConstructor = constructorRef
        ?: ConfigContact::class.java.getDeclaredConstructor(String::class.java, String::class.java, Integer::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { constructorRef = it }
        return localConstructor.newInstance(
            sosPhone,
            csPhone,
            mask,
            /*DefaultConstructorMarker*/null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConfigContact?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sos_phone")
        nullableStringAdapter.toJson(writer, value_.sosPhone)
        writer.name("cs_phone")
        nullableStringAdapter.toJson(writer, value_.csPhone)
        writer.endObject()
    }
}
