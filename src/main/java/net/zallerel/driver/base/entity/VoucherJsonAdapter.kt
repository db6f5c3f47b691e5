/*
 * Reads and writes Voucher, an object of three lists of Voucher.ItemVoucher under the keys
 * available_voucher, unavailable_voucher and exchange_point, all through one list adapter taken
 * from Moshi at construction. fromJson clears one mask bit for each key it meets. With all three
 * keys present it calls the primary constructor; otherwise it calls a constructor found by
 * reflection and cached in constructorRef, which gives the absent lists their Kotlin defaults.
 * toJson writes the three keys back in the same order.
 */
package net.zallerel.driver.base.entity

import collections.NoAnnotations
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import app.ui.input.JsonAdapterText
import util.DefaultConstructorMarkerHolder

class VoucherJsonAdapter(moshi: Moshi) : JsonAdapter<Voucher>() {

    /**
     * Null until the first object missing a key is read, then reused. Volatile so that other
     * threads see it once it is stored.
     */
    @Volatile
    private var constructorRef: Constructor<Voucher>? = null

    /**
     * Indexes 0, 1 and 2 map to mask bits 0x1, 0x2 and 0x4, so this order must match the branches
     * in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("available_voucher", "unavailable_voucher", "exchange_point")

    /**
     * One adapter for List<Voucher.ItemVoucher> serves all three keys; the name passed is that of
     * the first.
     */
    private val nullableListOfItemVoucherAdapter: JsonAdapter<List<Voucher.ItemVoucher>?> = moshi.adapter(
        Types.d(List::class.java, Voucher.ItemVoucher::class.java),
        NoAnnotations.INSTANCE,
        "availableVoucher",
    )

    override fun toString(): String =
        JsonAdapterText.build("GeneratedJsonAdapter(Voucher)", 29, "toString(...)")

    override fun fromJson(reader: JsonReader): Voucher {
        var availableVoucher: List<Voucher.ItemVoucher>? = null
        var unavailableVoucher: List<Voucher.ItemVoucher>? = null
        var exchangePoint: List<Voucher.ItemVoucher>? = null
        val options = this.options
        // All bits start set, meaning absent. A key that is read clears its bit even when its
        // value is null.
        var mask = -1
        reader.b()
        while (reader.h()) {
            when (reader.x(options)) {
                -1 -> {
                    reader.A()
                    reader.D()
                }
                0 -> {
                    availableVoucher = this.nullableListOfItemVoucherAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    unavailableVoucher = this.nullableListOfItemVoucherAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    exchangePoint = this.nullableListOfItemVoucherAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
            }
        }
        reader.d()
        // -8 is ~0x7, which means all three keys appeared. Example: input holding only
        // available_voucher leaves -1 and ~0x1 = -2, so the other two lists take their defaults
        // through the reflective constructor.
        if (mask == -8) {
            return Voucher(availableVoucher, unavailableVoucher, exchangePoint)
        }
        // Some fields were absent: let the default-arguments constructor fill those still set in the mask.
        val ctor = this.constructorRef ?: (
            Voucher::class.java.getDeclaredConstructor(
                List::class.java,
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarkerHolder.marker,
            ).also { this.constructorRef = it }
        )
        // The mask follows the three values, with null in the marker slot; a set bit overrides the
        // null passed for that list.
        val result = ctor.newInstance(availableVoucher, unavailableVoucher, exchangePoint, mask, null)
        return result as Voucher
    }

    override fun toJson(writer: JsonWriter, value: Voucher?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.i("available_voucher")
        this.nullableListOfItemVoucherAdapter.toJson(writer, value.availableVoucher)
        writer.i("unavailable_voucher")
        this.nullableListOfItemVoucherAdapter.toJson(writer, value.unavailableVoucher)
        writer.i("exchange_point")
        this.nullableListOfItemVoucherAdapter.toJson(writer, value.exchangePoint)
        writer.e()
    }

}
