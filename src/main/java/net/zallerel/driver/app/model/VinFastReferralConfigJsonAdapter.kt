/*
 * Converts VinFastReferralConfig to and from a JSON object with the keys leftmenu_vinfast_referral
 * and url. A single nullable string adapter serves both fields, and neither field rejects JSON
 * null. fromJson tracks the keys it sees in a two-bit mask. When both keys are present it uses the
 * plain constructor. Otherwise it calls a reflective defaults constructor, cached in
 * constructorRef, so that missing fields get their declared defaults.
 */
package net.zallerel.driver.app.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VinFastReferralConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VinFastReferralConfig>() {
    @Volatile
    private var constructorRef: Constructor<VinFastReferralConfig>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("leftmenu_vinfast_referral", "url")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "vinFastReferral")

    override fun toString(): String = "GeneratedJsonAdapter(VinFastReferralConfig)"

    override fun fromJson(reader: JsonReader): VinFastReferralConfig {
        // This starts as null even though the property's declared default differs; if the key is
        // missing, bit 0 stays set and the constructor uses the declared default instead.
        var vinFastReferral: String? = null
        var url: String? = null
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    vinFastReferral = nullableStringAdapter.fromJson(reader)
                    // Clears bit 0 even when the value read is null, so an explicit null is kept
                    // rather than replaced by the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xfffffffc means both bits 0 and 1 were cleared. JSON with only url gives 0xfffffffe,
        // and JSON with neither key leaves -1.
        return if (mask0 == 0xfffffffc.toInt()) {
            VinFastReferralConfig(
                vinFastReferral = vinFastReferral,
                url = url
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<VinFastReferralConfig> = this.constructorRef ?:
                VinFastReferralConfig::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Arguments follow the lookup above: the two strings, the mask, then null for the
            // marker parameter.
            localConstructor.newInstance(
                vinFastReferral,
                url,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: VinFastReferralConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("leftmenu_vinfast_referral")
        // Both keys are always written, with null values handed to the adapter as they are.
        nullableStringAdapter.toJson(writer, value_.vinFastReferral)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
