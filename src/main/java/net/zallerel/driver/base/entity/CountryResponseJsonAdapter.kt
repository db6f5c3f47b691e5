/*
 * Converts CountryResponse to and from JSON with the keys data, code and message. Only data is a
 * constructor parameter. code and message are assigned to the built object afterwards, and only
 * when their keys were actually read. Otherwise they keep whatever BaseResponse starts them with.
 * toJson writes all three keys.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CountryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CountryResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("data", "code", "message")
    /**
     * newParameterizedType describes List<CountryData> to Moshi, so it supplies a list adapter
     * that converts each element with the adapter registered for CountryData.
     */
    private val nullableListOfCountryDataAdapter: JsonAdapter<List<CountryData>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CountryData::class.java
            ), emptySet(), "data"
        )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "code")

    override fun toString(): String = "GeneratedJsonAdapter(CountryResponse)"

    override fun fromJson(reader: JsonReader): CountryResponse {
        reader.beginObject()
        var data: List<CountryData>? = null
        var code: String? = null
        // These flags separate a missing key from an explicit null. An explicit null overwrites
        // the inherited value, while a missing key leaves it alone.
        var codeSet = false
        var message: String? = null
        var messageSet = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing or null "data" key leaves data as null, which the nullable constructor
                // parameter accepts.
                0 -> data = nullableListOfCountryDataAdapter.fromJson(reader)
                1 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    codeSet = true
                }

                2 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    messageSet = true
                }

                -1 -> {
                    // An unknown key is skipped along with its full value, so the loop stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return CountryResponse(
            data = data
        ).apply {
            // The assignment runs after construction because code is a member set outside the
            // constructor; guarding it on codeSet keeps the BaseResponse starting value when the
            // key is absent.
            if (codeSet) {
                this.code = code
            }
            if (messageSet) {
                this.message = message
            }
        }
    }

    /**
     * A null argument throws; nullSafe() is the wrapper for writing nulls.
     */
    override fun toJson(writer: JsonWriter, value_: CountryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableListOfCountryDataAdapter.toJson(writer, value_.data)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
