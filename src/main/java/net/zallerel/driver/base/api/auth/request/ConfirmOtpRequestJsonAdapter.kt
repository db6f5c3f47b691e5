/*
 * Converts ConfirmOtpRequest to and from JSON through Moshi under the keys phone, otp,
 * country_code and device_id. While reading, fromJson records in a bit mask which optional keys
 * appeared. It then builds the object with the primary constructor, or, if an optional key was
 * absent, with the reflective defaults constructor cached in constructorRef.
 */
package net.zallerel.driver.base.api.auth.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

@Suppress(
    "DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier",
    "LocalVariableName", "RedundantSamLikeInterfaceMethod", "LocalVariableName",
    "FunctionName", "PropertyName", "KotlinRedundantDiagnosticSuppress",
)
public class ConfirmOtpRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfirmOtpRequest>() {
    /**
     * The order of these names sets the indexes 0 to 3 that selectName returns, and the when
     * branches in fromJson depend on those indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("phone",
        "otp", "country_code", "device_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "phone")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "countryCode")

    /**
     * Volatile makes a cached constructor visible across threads; if two threads race, they only
     * repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ConfirmOtpRequest>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ConfirmOtpRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): ConfirmOtpRequest {
        var phone: String? = null
        var otp: String? = null
        var countryCode: String? = null
        var deviceId: String? = null
        // All bits start set. Bit 2 (0x4) is cleared when country_code is read, and bit 3 (0x8)
        // when device_id is read, matching their third and fourth constructor positions.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a JSON null fails here, while an absent key is caught after
                // the loop by missingProperty. If a key is repeated, its last value is kept.
                0 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone", reader)

                1 -> otp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("otp", "otp", reader)

                2 -> {
                    countryCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }

                3 -> {
                    deviceId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }

                -1 -> {
                    // selectName does not consume an unknown name, so both the name and its value
                    // must be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When both optional keys were seen, the mask is 0xFFFFFFF3. If, for example, only
        // country_code was present, the mask is 0xFFFFFFFB: bit 3 stays set, and the else branch
        // lets deviceId take its default.
        if (mask0 == 0xFFFFFFF3.toInt()) {
            return ConfirmOtpRequest(
                phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
                otp = otp ?: throw Util.missingProperty("otp", "otp", reader),
                countryCode = countryCode,
                deviceId = deviceId
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ConfirmOtpRequest> = this.constructorRef ?:
            ConfirmOtpRequest::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The final null fills the DefaultConstructorMarker slot in that constructor's
            // signature.
            return localConstructor.newInstance(
                phone ?: throw Util.missingProperty("phone", "phone", reader),
                otp ?: throw Util.missingProperty("otp", "otp", reader),
                countryCode,
                deviceId,
                mask0,
                /*DefaultConstructorMarker*/null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ConfirmOtpRequest?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("otp")
        stringAdapter.toJson(writer, value_.otp)
        writer.name("country_code")
        nullableStringAdapter.toJson(writer, value_.countryCode)
        writer.name("device_id")
        nullableStringAdapter.toJson(writer, value_.deviceId)
        writer.endObject()
    }
}
