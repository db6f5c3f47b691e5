/*
 * Converts UpdateStatusRequest to and from a JSON object with a single required string key,
 * status. fromJson fills a nullable local while scanning and throws if the key never appeared, so
 * no default or reflection is involved. toJson writes the key unconditionally.
 */
package net.zallerel.driver.base.api.account.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UpdateStatusRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateStatusRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("status")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "status",
        )

    override fun toString(): String =
        buildString(41) {
            append("GeneratedJsonAdapter(UpdateStatusRequest)")
        }

    override fun fromJson(reader: JsonReader): UpdateStatusRequest {
        var status: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null fails here, while a missing key is caught after the
                    // loop. A repeated key leaves the last value.
                    status =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "status",
                                "status",
                                reader,
                            )
                }
            }
        }

        reader.endObject()

        return UpdateStatusRequest(
            status =
                status ?: throw Util.missingProperty(
                    "status",
                    "status",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: UpdateStatusRequest?,
    ): Unit =
        if (value_ == null) {
            // Only a non-null value can be written; wrapping the adapter with nullSafe lets null
            // become a JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("status")
            stringAdapter.toJson(writer, value_.status)
            writer.endObject()
            Unit
        }
}
