/*
 * Converts CheckInRequest to and from a JSON object with two required keys, checkin_status as a
 * string and checkin_matching_rate as a float. Neither property has a default, so fromJson tracks
 * presence only through nullable locals and calls the primary constructor, throwing if either key
 * is missing. toJson writes both keys, status first and then rate.
 */
package net.zallerel.driver.base.api.account.request.faceId

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CheckInRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CheckInRequest>() {
    /**
     * The index selectName returns follows this order: 0 for checkin_status and 1 for
     * checkin_matching_rate, matching the when branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("checkin_status", "checkin_matching_rate")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "checkInStatus",
        )

    /**
     * The last argument of each lookup here is the Kotlin property name, while the JSON key comes
     * from options.
     */
    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(
            Float::class.javaPrimitiveType,
            emptySet(),
            "checkInMatchingRate",
        )

    override fun toString(): String =
        buildString(36) {
            append("GeneratedJsonAdapter(CheckInRequest)")
        }

    override fun fromJson(reader: JsonReader): CheckInRequest {
        var checkInStatus: String? = null
        var checkInMatchingRate: Float? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys are skipped name first, because selectName leaves an unmatched
                    // name unread.
                    reader.skipValue()
                }

                0 -> checkInStatus =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "checkInStatus",
                            "checkin_status",
                            reader,
                        )

                1 -> checkInMatchingRate =
                    floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "checkInMatchingRate",
                            "checkin_matching_rate",
                            reader,
                        )
            }
        }

        reader.endObject()

        // With input {"checkin_status": "x"} the loop ends with checkInMatchingRate still null, so
        // construction stops at missingProperty for checkin_matching_rate. A repeated key simply
        // keeps its last value.
        return CheckInRequest(
            checkInStatus =
            checkInStatus ?: throw Util.missingProperty(
                "checkInStatus",
                "checkin_status",
                reader,
            ),
            checkInMatchingRate =
            checkInMatchingRate ?: throw Util.missingProperty(
                "checkInMatchingRate",
                "checkin_matching_rate",
                reader,
            ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CheckInRequest?,
    ): Unit =
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("checkin_status")
            stringAdapter.toJson(writer, value_.checkInStatus)
            writer.name("checkin_matching_rate")
            floatAdapter.toJson(writer, value_.checkInMatchingRate)
            writer.endObject()
            Unit
        }
}
