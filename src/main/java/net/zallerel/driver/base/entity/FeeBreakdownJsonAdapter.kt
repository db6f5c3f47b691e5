/*
 * Converts between JSON objects with snake_case fee keys and FeeBreakdown instances. One shared
 * adapter handles the five Double properties and another handles the four String properties.
 * fromJson records which of the nine keys it saw in a bitmask. It then calls the primary
 * constructor when every key was present, or otherwise a reflectively found, cached
 * default-arguments constructor. toJson writes the nine keys back in a fixed order. The order of
 * names in options, the when branch indexes and the constructor parameter order must all stay
 * aligned.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class FeeBreakdownJsonAdapter(moshi: Moshi) : JsonAdapter<FeeBreakdown>() {
    /**
     * Found lazily on the first decode that lacks a key, then reused. Volatile makes a stored
     * constructor visible to other threads. Concurrent first calls may each look it up, and the
     * last write stays.
     */
    @Volatile
    private var constructorRef: Constructor<FeeBreakdown>? = null

    /**
     * selectName returns a name's index in this list, and index n corresponds to bit 1 shl n of
     * the mask. Reordering the names means changing the when branches and the constructor
     * arguments with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "base_fee", "surcharge_fee", "addons_fee", "discount", "base_fee_display",
        "discount_display", "surge_multiplier", "addons_fee_display", "surcharge_fee_display"
    )

    /**
     * Using the boxed Double type makes a JSON null decode to null instead of failing. The same
     * adapter instance serves base, surcharge, addons, discount and surge values.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "baseFee")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "baseFeeDisplay")

    override fun fromJson(reader: JsonReader): FeeBreakdown? {
        reader.beginObject()
        var baseFee: Double? = null
        var surchargeFee: Double? = null
        var addonsFee: Double? = null
        var discount: Double? = null
        var baseFeeDisplay: String? = null
        var discountDisplay: String? = null
        var surgeMultiplier: Double? = null
        var addonsFeeDisplay: String? = null
        var surchargeFeeDisplay: String? = null
        // Every bit starts set, and each key found clears its own bit, so a bit still set marks a
        // parameter to default. A key present with an explicit JSON null still clears its bit, so
        // null is passed rather than the default.
        var mask = -1

        while (reader.hasNext()) {
            // Names not in options return -1 and are skipped together with their values. A key
            // that appears twice keeps the later value.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> { baseFee = nullableDoubleAdapter.fromJson(reader); mask = mask and 1.inv() }
                1 -> { surchargeFee = nullableDoubleAdapter.fromJson(reader); mask = mask and 2.inv() }
                2 -> { addonsFee = nullableDoubleAdapter.fromJson(reader); mask = mask and 4.inv() }
                3 -> { discount = nullableDoubleAdapter.fromJson(reader); mask = mask and 8.inv() }
                4 -> { baseFeeDisplay = nullableStringAdapter.fromJson(reader); mask = mask and 16.inv() }
                5 -> { discountDisplay = nullableStringAdapter.fromJson(reader); mask = mask and 32.inv() }
                6 -> { surgeMultiplier = nullableDoubleAdapter.fromJson(reader); mask = mask and 64.inv() }
                7 -> { addonsFeeDisplay = nullableStringAdapter.fromJson(reader); mask = mask and 128.inv() }
                8 -> { surchargeFeeDisplay = nullableStringAdapter.fromJson(reader); mask = mask and 256.inv() }
            }
        }
        reader.endObject()

        // -512 is -1 with the low nine bits cleared, meaning all nine keys were present. Example:
        // if only base_fee and discount appear, the mask is -1 and ~1 and ~8 = -10, so this test
        // fails and bits 1, 2 and 4 to 8 make the other seven parameters take their declared
        // defaults.
        if (mask == -512) {
            return FeeBreakdown(
                baseFee, surchargeFee, addonsFee, discount, baseFeeDisplay,
                discountDisplay, surgeMultiplier, addonsFeeDisplay, surchargeFeeDisplay
            )
        }

        // Some properties were absent: the synthetic default-arguments constructor fills them in.
        val localConstructor: Constructor<FeeBreakdown> = this.constructorRef
            ?: FeeBreakdown::class.java.getDeclaredConstructor(
                Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
                Double::class.javaObjectType, String::class.java, String::class.java,
                Double::class.javaObjectType, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The arguments are the nine values in declared order, then the mask, then null for the
        // trailing marker parameter.
        return localConstructor.newInstance(
            baseFee, surchargeFee, addonsFee, discount, baseFeeDisplay,
            discountDisplay, surgeMultiplier, addonsFeeDisplay, surchargeFeeDisplay,
            mask, null
        )
    }

    /**
     * A null value throws here instead of writing JSON null, so callers must wrap the adapter with
     * nullSafe. Every key is written, null ones included. Whether a key with a null value reaches
     * the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: FeeBreakdown?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("base_fee"); nullableDoubleAdapter.toJson(writer, value.baseFee)
        writer.name("surcharge_fee"); nullableDoubleAdapter.toJson(writer, value.surchargeFee)
        writer.name("addons_fee"); nullableDoubleAdapter.toJson(writer, value.addonsFee)
        writer.name("discount"); nullableDoubleAdapter.toJson(writer, value.discount)
        writer.name("base_fee_display"); nullableStringAdapter.toJson(writer, value.baseFeeDisplay)
        writer.name("discount_display"); nullableStringAdapter.toJson(writer, value.discountDisplay)
        writer.name("surge_multiplier"); nullableDoubleAdapter.toJson(writer, value.surgeMultiplier)
        writer.name("addons_fee_display"); nullableStringAdapter.toJson(writer, value.addonsFeeDisplay)
        writer.name("surcharge_fee_display"); nullableStringAdapter.toJson(writer, value.surchargeFeeDisplay)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FeeBreakdown)"
}
