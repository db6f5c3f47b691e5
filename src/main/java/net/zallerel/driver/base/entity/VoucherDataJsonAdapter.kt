/*
 * Maps VoucherData to and from a JSON object holding three optional lists of VoucherData.Voucher
 * under available_voucher, unavailable_voucher and exchange_point. One list adapter, obtained from
 * Moshi for List<VoucherData.Voucher>, parses and writes all three lists. Each element therefore
 * goes through whatever adapter Moshi supplies for Voucher. Keys seen during parsing are recorded
 * in a mask, and absent ones are left to VoucherData's own parameter defaults through a cached
 * reflective constructor.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class VoucherDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VoucherData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("available_voucher", "unavailable_voucher", "exchange_point")

    /**
     * Built from a parameterized List type so the element type is known to Moshi; a JSON null list
     * reads as null.
     */
    private val nullableListOfVoucherAdapter: JsonAdapter<List<VoucherData.Voucher>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, VoucherData.Voucher::class.java),
            emptySet(),
            "availableVoucher",
        )

    @Volatile
    private var constructorRef: Constructor<VoucherData>? = null

    override fun toString(): kotlin.String = buildString(33) { append("GeneratedJsonAdapter(VoucherData)") }

    override fun fromJson(reader: JsonReader): VoucherData {
        reader.beginObject()
        // Bits 0, 1 and 2 track the three keys; unknown keys leave the mask untouched.
        var mask0 = -1
        var availableVoucher: List<VoucherData.Voucher>? = null
        var unavailableVoucher: List<VoucherData.Voucher>? = null
        var exchangePoint: List<VoucherData.Voucher>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    availableVoucher = nullableListOfVoucherAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    unavailableVoucher = nullableListOfVoucherAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    exchangePoint = nullableListOfVoucherAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with the low three bits cleared, meaning all three keys were seen.
        // Example: if only available_voucher is present, mask0 is 0xfffffffe, so the other two
        // lists come from VoucherData's defaults.
        if (mask0 == 0xfffffff8.toInt()) {
            return VoucherData(
                availableVoucher,
                unavailableVoucher,
                exchangePoint,
            )
        } else {
            // The lookup happens once per adapter instance, and later parses that lack a key reuse
            // the cached constructor.
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                localConstructor = VoucherData::class.java.getDeclaredConstructor(
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java,
                )
                this.constructorRef = localConstructor
            }
            return localConstructor.newInstance(
                availableVoucher,
                unavailableVoucher,
                exchangePoint,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: VoucherData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are written in options order; null lists are emitted only if the writer
        // serializes nulls.
        writer.beginObject()
        writer.name("available_voucher")
        this.nullableListOfVoucherAdapter.toJson(writer, value_.availableVoucher)
        writer.name("unavailable_voucher")
        this.nullableListOfVoucherAdapter.toJson(writer, value_.unavailableVoucher)
        writer.name("exchange_point")
        this.nullableListOfVoucherAdapter.toJson(writer, value_.exchangePoint)
        writer.endObject()
    }
}
