/*
 * Converts between JSON objects with camelCase keys and Language, where all five properties are
 * required. Language declares no default values, so there is no bitmask or reflective constructor
 * here. A JSON null for any known key throws immediately. A key missing when the object ends
 * throws after the whole object has been read. toJson writes all five keys in the same order as
 * options.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class LanguageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Language>() {

    /**
     * selectName returns these indexes, which the when branches below match one to one.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "keyId",    // 0
            "lang",     // 1
            "value",    // 2
            "screen",   // 3
            "version"   // 4
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "keyId")

    /**
     * Uses the primitive int type because version is a non-null Int, unlike the boxed adapters
     * used for the nullable numbers elsewhere.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "version")

    override fun fromJson(reader: JsonReader): Language {
        var keyId: String? = null
        var lang: String? = null
        var value: String? = null
        var screen: String? = null
        var version: Int? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // Each branch rejects an explicit JSON null with a JsonDataException naming the
            // property and JSON key. A repeated key keeps the later value, and unknown names fall
            // to the -1 branch.
            when (reader.selectName(options)) {
                0 -> keyId = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("keyId", "keyId", reader)

                1 -> lang = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("lang", "lang", reader)

                2 -> value = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("value__", "value", reader)

                3 -> screen = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("screen", "screen", reader)

                4 -> version = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull("version", "version", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // The named arguments select the primary constructor. The secondary constructor takes
        // version first and uses row-prefixed names. The checks run from keyId to version, so only
        // the first missing key is reported.
        return Language(
            keyId = keyId ?: throw missingProperty("keyId", "keyId", reader),
            lang = lang ?: throw missingProperty("lang", "lang", reader),
            value = value ?: throw missingProperty("value__", "value", reader),
            screen = screen ?: throw missingProperty("screen", "screen", reader),
            version = version ?: throw missingProperty("version", "version", reader)
        )
    }

    /**
     * A null value throws, so callers must wrap the adapter with nullSafe. The keys are written
     * with the same camelCase names that fromJson accepts.
     */
    override fun toJson(writer: JsonWriter, value: Language?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("keyId")
        stringAdapter.toJson(writer, value.keyId)

        writer.name("lang")
        stringAdapter.toJson(writer, value.lang)

        writer.name("value")
        stringAdapter.toJson(writer, value.value)

        writer.name("screen")
        stringAdapter.toJson(writer, value.screen)

        writer.name("version")
        intAdapter.toJson(writer, value.version)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Language)"
}
