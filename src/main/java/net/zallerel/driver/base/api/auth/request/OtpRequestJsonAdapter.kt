/*
 * Converts OtpRequest to and from JSON with the keys phone and provider. Because provider has no
 * default, fromJson always uses the primary constructor and leaves provider null when the key is
 * absent or null. Only a missing or null phone is an error.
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
public class OtpRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OtpRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("phone",
        "provider")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "phone")

    /**
     * A separate adapter is used for provider so that a JSON null is accepted rather than rejected
     * as it is for phone.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "provider")

    /**
     * 32 is the exact length: 21 for the prefix, 10 for OtpRequest and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("OtpRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): OtpRequest {
        var phone: String? = null
        var provider: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone", reader)

                // There is no null check and no mask here, so an explicit null and a missing key
                // give the same result.
                1 -> provider = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OtpRequest(
            phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
            provider = provider
        )
    }

    override fun toJson(writer: JsonWriter, value_: OtpRequest?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("provider")
        // A null provider is written as a null value, which the writer may drop depending on its
        // serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.provider)
        writer.endObject()
    }
}
