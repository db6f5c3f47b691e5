/*
 * Converts between JSON fee objects and Fee instances: ids and display texts as strings, totals as
 * doubles, and a nested fee_breakdown object. Decoding marks each of the eight keys it finds by
 * clearing a bit in a mask. When all eight are present it calls the primary constructor. Otherwise
 * it calls a cached default-arguments constructor, so absent properties take Fee's declared
 * defaults. Encoding always emits the same eight keys in options order.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class FeeJsonAdapter(moshi: Moshi) : JsonAdapter<Fee>() {
    @Volatile
    private var constructorRef: Constructor<Fee>? = null

    /**
     * The position of each name is both its selectName result and its mask bit. The name at index
     * n clears 1 shl n, and the when branches and constructor arguments follow the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "display", "total_fee", "total_pay", "total_fee_display", "total_pay_display",
        "currency_code", "fee_breakdown"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "totalFee")
    /**
     * The fee_breakdown object is decoded and encoded by whatever adapter Moshi returns for
     * FeeBreakdown, so that adapter's rules apply inside the nested object.
     */
    private val nullableFeeBreakdownAdapter: JsonAdapter<FeeBreakdown?> = moshi.adapter(FeeBreakdown::class.java, emptySet(), "feeBreakdown")

    override fun fromJson(reader: JsonReader): Fee? {
        reader.beginObject()
        // Starts with all bits set. A key clears its bit even when its value is JSON null, so only
        // keys that are absent fall back to defaults.
        var mask = -1
        var id: String? = null
        var display: String? = null
        var totalFee: Double? = null
        var totalPay: Double? = null
        var totalFeeDisplay: String? = null
        var totalPayDisplay: String? = null
        var currencyCode: String? = null
        var feeBreakdown: FeeBreakdown? = null

        while (reader.hasNext()) {
            // Unknown names give -1 and are skipped with their values. A repeated known key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> { id = nullableStringAdapter.fromJson(reader); mask = mask and 1.inv() }
                1 -> { display = nullableStringAdapter.fromJson(reader); mask = mask and 2.inv() }
                2 -> { totalFee = nullableDoubleAdapter.fromJson(reader); mask = mask and 4.inv() }
                3 -> { totalPay = nullableDoubleAdapter.fromJson(reader); mask = mask and 8.inv() }
                4 -> { totalFeeDisplay = nullableStringAdapter.fromJson(reader); mask = mask and 16.inv() }
                5 -> { totalPayDisplay = nullableStringAdapter.fromJson(reader); mask = mask and 32.inv() }
                6 -> { currencyCode = nullableStringAdapter.fromJson(reader); mask = mask and 64.inv() }
                7 -> { feeBreakdown = nullableFeeBreakdownAdapter.fromJson(reader); mask = mask and 128.inv() }
            }
        }
        reader.endObject()

        // -256 is -1 with bits 0 to 7 cleared, meaning every key was seen. Example: a payload with
        // only id and total_fee leaves -1 and ~1 and ~4 = -6, so the six other properties are
        // defaulted through the reflective path below.
        if (mask == -256) {
            return Fee(id, display, totalFee, totalPay, totalFeeDisplay, totalPayDisplay, currencyCode, feeBreakdown)
        }
        // Some properties were absent: the synthetic default-arguments constructor fills them in.
        val localConstructor: Constructor<Fee> = this.constructorRef
            ?: Fee::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Double::class.javaObjectType, Double::class.javaObjectType,
                String::class.java, String::class.java, String::class.java, FeeBreakdown::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The eight values are passed in declared order, then the mask, then null for the marker
        // parameter.
        return localConstructor.newInstance(
            id, display, totalFee, totalPay, totalFeeDisplay, totalPayDisplay, currencyCode, feeBreakdown,
            mask, null
        )
    }

    /**
     * Passing null throws, so callers must wrap the adapter with nullSafe. Whether null properties
     * produce keys in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Fee?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id"); nullableStringAdapter.toJson(writer, value.id)
        writer.name("display"); nullableStringAdapter.toJson(writer, value.display)
        writer.name("total_fee"); nullableDoubleAdapter.toJson(writer, value.totalFee)
        writer.name("total_pay"); nullableDoubleAdapter.toJson(writer, value.totalPay)
        writer.name("total_fee_display"); nullableStringAdapter.toJson(writer, value.totalFeeDisplay)
        writer.name("total_pay_display"); nullableStringAdapter.toJson(writer, value.totalPayDisplay)
        writer.name("currency_code"); nullableStringAdapter.toJson(writer, value.currencyCode)
        writer.name("fee_breakdown"); nullableFeeBreakdownAdapter.toJson(writer, value.feeBreakdown)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Fee)"
}
