/*
 * Converts LogoutRequest to and from JSON under the single key fcm_token. fromJson ignores other
 * keys and throws if fcm_token is absent or null; toJson writes only that key.
 */
package net.zallerel.driver.base.api.auth.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

@Suppress(
    "DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier",
    "LocalVariableName", "RedundantSamLikeInterfaceMethod", "LocalVariableName",
    "FunctionName", "PropertyName", "KotlinRedundantDiagnosticSuppress",
)
public class LogoutRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LogoutRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("fcm_token")

    /**
     * Here fcmToken is the property name; it is not the JSON key fcm_token that options matches.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "fcmToken")

    /**
     * 35 is the exact length: 21 for the prefix, 13 for LogoutRequest and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("LogoutRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): LogoutRequest {
        var fcmToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // unexpectedNull receives both the property name and the JSON key, so the error
                // can report each.
                0 -> fcmToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fcmToken", "fcm_token",
                        reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the loop never met fcm_token, missingProperty throws instead of returning an object.
        return LogoutRequest(
            fcmToken = fcmToken ?: throw Util.missingProperty("fcmToken", "fcm_token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LogoutRequest?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("fcm_token")
        stringAdapter.toJson(writer, value_.fcmToken)
        writer.endObject()
    }
}
