/*
 * Reads and writes ReasonConfig as a JSON object with a single "reasons" array, handing the array
 * to a List<ReasonItem> adapter obtained from the Moshi instance. On reading, keys other than
 * "reasons" are skipped. A "reasons" value that is null or missing throws, so every returned
 * config carries a non-null list. Writing a null config throws; the message points to nullSafe().
 */
package net.zallerel.driver.app.ui.main.fragment.eye_warning.reject

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * GENERATED CODE
 * Adapter for [EyeRejectViewModel.ReasonConfig]
 */
class EyeRejectViewModel_ReasonConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EyeRejectViewModel.ReasonConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("reasons")

    private val listOfReasonItemAdapter: JsonAdapter<List<EyeRejectViewModel.ReasonItem>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                EyeRejectViewModel.ReasonItem::class.java
            ),
            emptySet(), "reasons"
        )

    override fun fromJson(reader: JsonReader): EyeRejectViewModel.ReasonConfig {
        var reasons: List<EyeRejectViewModel.ReasonItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "reasons" and -1 for any other key.
            when (reader.selectName(options)) {
                0 -> reasons = listOfReasonItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "reasons",
                    "reasons",
                    reader
                )

                -1 -> {
                    // Both the unknown name and its value are skipped so that reading stays
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A "reasons" key that never appeared surfaces here as a missing-property error raised
        // after the object is closed.
        return EyeRejectViewModel.ReasonConfig(
            reasons = reasons ?: throw Util.missingProperty("reasons", "reasons", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EyeRejectViewModel.ReasonConfig?) {
        if (value_ == null) {
            throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reasons")
        listOfReasonItemAdapter.toJson(writer, value_.reasons)
        writer.endObject()
    }

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("EyeRejectViewModel.ReasonConfig").append(')')
    }
}
