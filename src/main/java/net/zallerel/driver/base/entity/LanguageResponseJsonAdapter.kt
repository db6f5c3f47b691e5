/*
 * Converts between JSON responses and LanguageResponse. The constructor takes only data, so code
 * and message are assigned onto the built object afterwards. Flags record whether those two keys
 * appeared at all, so an absent key leaves the property untouched while an explicit null
 * overwrites it. toJson reads all three properties back and writes them under the same keys.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class LanguageResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LanguageResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "data",     // 0
            "code",     // 1
            "message"   // 2
        )

    /**
     * The adapter is built for Map with String keys and values, which feeds the MutableMap-typed
     * data property.
     */
    private val nullableMutableMapOfStringStringAdapter: JsonAdapter<MutableMap<String, String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                String::class.java
            ),
            emptySet(),
            "data"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): LanguageResponse {
        var data: MutableMap<String, String>? = null

        var code: String? = null
        var message: String? = null

        // These flags separate an absent key from one present with JSON null. Without them, a
        // missing code or message would replace whatever the new object already holds with null.
        var codeSet = false
        var messageSet = false

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // data is null both when the key is absent and when its value is JSON null. It
                // needs no flag because it always goes through the constructor.
                0 -> data = nullableMutableMapOfStringStringAdapter.fromJson(reader)

                1 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    codeSet = true
                }

                2 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    messageSet = true
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Construction comes first, and then only the keys actually seen are assigned. For
        // example, a payload with data and code but no message sets code and leaves message as the
        // object already had it.
        return LanguageResponse(data).apply {
            if (codeSet) {
                this.code = code
            }
            if (messageSet) {
                this.message = message
            }
        }
    }

    /**
     * A null value throws, so callers must wrap the adapter with nullSafe. code and message are
     * read from the BaseResponse part of the value.
     */
    override fun toJson(writer: JsonWriter, value: LanguageResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("data")
        nullableMutableMapOfStringStringAdapter.toJson(writer, value.`data`)

        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)

        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LanguageResponse)"
}
