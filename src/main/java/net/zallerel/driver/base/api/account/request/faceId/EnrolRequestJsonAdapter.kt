/*
 * Converts EnrolRequest to and from a JSON object with the required keys enrollment_status, a
 * string, and enrollment_matching_rate, a float. fromJson collects each key into a nullable local
 * and skips any other key. After endObject it builds the object through its primary constructor,
 * raising a missing-property error for whichever key never arrived. toJson writes both keys in the
 * order they are listed in options.
 */
package net.zallerel.driver.base.api.account.request.faceId

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class EnrolRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EnrolRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("enrollment_status", "enrollment_matching_rate")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "enrollmentStatus",
        )

    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(
            Float::class.javaPrimitiveType,
            emptySet(),
            "enrollmentMatchingRate",
        )

    override fun toString(): String =
        buildString(34) {
            append("GeneratedJsonAdapter(EnrolRequest)")
        }

    override fun fromJson(reader: JsonReader): EnrolRequest {
        // Null here means the key has not been read yet; both locals must be non-null before
        // construction.
        var enrollmentStatus: String? = null
        var enrollmentMatchingRate: Float? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null value raises unexpectedNull with both the Kotlin property and
                // the JSON key, keeping it distinct from the missing-key error thrown after the
                // loop.
                0 -> enrollmentStatus =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "enrollmentStatus",
                            "enrollment_status",
                            reader,
                        )

                1 -> enrollmentMatchingRate =
                    floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "enrollmentMatchingRate",
                            "enrollment_matching_rate",
                            reader,
                        )
            }
        }

        reader.endObject()

        return EnrolRequest(
            enrollmentStatus =
            enrollmentStatus ?: throw Util.missingProperty(
                "enrollmentStatus",
                "enrollment_status",
                reader,
            ),
            enrollmentMatchingRate =
            enrollmentMatchingRate ?: throw Util.missingProperty(
                "enrollmentMatchingRate",
                "enrollment_matching_rate",
                reader,
            ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: EnrolRequest?,
    ): Unit =
        if (value_ == null) {
            // Null input is refused here; callers that need null support wrap the adapter with
            // nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("enrollment_status")
            stringAdapter.toJson(writer, value_.enrollmentStatus)
            writer.name("enrollment_matching_rate")
            floatAdapter.toJson(writer, value_.enrollmentMatchingRate)
            writer.endObject()
            Unit
        }
}
