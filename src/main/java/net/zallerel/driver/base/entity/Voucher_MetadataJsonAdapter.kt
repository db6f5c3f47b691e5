/*
 * Reads and writes Voucher.Metadata, a two-property object whose JSON names are autoApply and
 * paymentMethod exactly as written, with no snake_case mapping. fromJson tracks which names were
 * supplied in a mask. When either name is absent, it defers to a reflective defaults constructor
 * cached in constructorRef. toJson passes both properties to the writer.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class Voucher_MetadataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Voucher.Metadata>() {
    private val options: JsonReader.Options = JsonReader.Options.of("autoApply", "paymentMethod"
        )

    /**
     * Both properties are strings, so this single adapter handles them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "autoApply")

    @Volatile
    private var constructorRef: Constructor<Voucher.Metadata>? = null

    /**
     * 38 is the length of GeneratedJsonAdapter(Voucher.Metadata).
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("Voucher.Metadata").append(')')
    }

    override fun fromJson(reader: JsonReader): Voucher.Metadata {
        var autoApply: String? = null
        var paymentMethod: String? = null
        // A cleared bit marks a parameter read from JSON; set bits take the constructor's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    autoApply = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    paymentMethod = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consuming the unknown value keeps the next selectName positioned on a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means bits 0 and 1 were both cleared; an empty JSON object leaves the mask at
        // -1, so both properties take their defaults.
        if (mask0 == 0xfffffffc.toInt()) {
            return Voucher.Metadata(
                autoApply = autoApply,
                paymentMethod = paymentMethod
            )
        }
        // Some fields were missing: use the synthetic constructor that fills in defaults.
        val localConstructor: Constructor<Voucher.Metadata> = this.constructorRef
            ?: Voucher.Metadata::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also { this.constructorRef = it }
        // Example: {"autoApply": null} clears only bit 0, so mask 0xfffffffe passes autoApply as
        // null and lets paymentMethod take its default.
        return localConstructor.newInstance(autoApply, paymentMethod, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: Voucher.Metadata?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("autoApply")
        nullableStringAdapter.toJson(writer, value_.autoApply)
        writer.name("paymentMethod")
        nullableStringAdapter.toJson(writer, value_.paymentMethod)
        writer.endObject()
    }
}
