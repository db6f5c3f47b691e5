/*
 * Converts OrderBill to and from JSON with Moshi's streaming reader and writer. fromJson walks the
 * object once and matches each key against a fixed options table. It hands each value to either
 * the string adapter or the list-of-Path adapter, and keeps a bitmask of which of the ten
 * properties appeared. If every key appeared, it calls the plain constructor; otherwise it calls,
 * through reflection, the constructor that fills in defaults. toJson writes all ten keys in one
 * fixed order, and the writer's null-serialization setting decides whether null values are kept.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderBillJsonAdapter (moshi: Moshi) : JsonAdapter<OrderBill>() {
    @Volatile
    private var constructorRef: Constructor<OrderBill>? = null

    /**
     * The order of keys here fixes the indexes that selectName returns, from 0 for order_id to 9
     * for paths. The when branches and the bit values below depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("order_id", "driver_name", "vehicle_license_plate", "base_fee_display", "discount_display", "distance_display", "total_pay_display", "addons_fee_display", "surcharge_fee_display", "paths")

    /**
     * One adapter serves all nine string fields; the property name passed in is used only in
     * Moshi's error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "orderId")

    /**
     * Moshi resolves this adapter for List<OrderBill.Path>, and it parses each element as a Path.
     */
    private val nullableListOfPathAdapter: JsonAdapter<List<OrderBill.Path>?> = moshi.adapter(Types.newParameterizedType(List::class.java, OrderBill.Path::class.java), emptySet(), "paths")

    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(OrderBill)") }

    override fun fromJson(reader: JsonReader): OrderBill {
        reader.beginObject()
        // Each field read clears its bit; remaining set bits select the constructor defaults.
        var i = -1
        var orderId: String? = null
        var driverName: String? = null
        var vehicleLicensePlate: String? = null
        var baseFeeDisplay: String? = null
        var discountDisplay: String? = null
        var distanceDisplay: String? = null
        var totalPayDisplay: String? = null
        var addonsFeeDisplay: String? = null
        var surchargeFeeDisplay: String? = null
        var paths: List<OrderBill.Path>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys that are not in the options table are dropped together with their
                    // values, so extra fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    orderId = nullableStringAdapter.fromJson(reader)
                    // Bit 0 stands for orderId. A JSON null still clears the bit, so the explicit
                    // null is kept rather than replaced by the default.
                    i = i and 1.inv()
                }
                1 -> {
                    driverName = nullableStringAdapter.fromJson(reader)
                    i = i and 2.inv()
                }
                2 -> {
                    vehicleLicensePlate = nullableStringAdapter.fromJson(reader)
                    i = i and 4.inv()
                }
                3 -> {
                    baseFeeDisplay = nullableStringAdapter.fromJson(reader)
                    i = i and 8.inv()
                }
                4 -> {
                    discountDisplay = nullableStringAdapter.fromJson(reader)
                    i = i and 16.inv()
                }
                5 -> {
                    distanceDisplay = nullableStringAdapter.fromJson(reader)
                    i = i and 32.inv()
                }
                6 -> {
                    totalPayDisplay = nullableStringAdapter.fromJson(reader)
                    i = i and 64.inv()
                }
                7 -> {
                    addonsFeeDisplay = nullableStringAdapter.fromJson(reader)
                    i = i and 128.inv()
                }
                8 -> {
                    surchargeFeeDisplay = nullableStringAdapter.fromJson(reader)
                    i = i and 256.inv()
                }
                9 -> {
                    paths = nullableListOfPathAdapter.fromJson(reader)
                    // Bit 9 is the last one. Clearing all ten bits from -1 leaves -1024.
                    i = i and 512.inv()
                }
            }
        }
        reader.endObject()
        // Example: JSON containing only order_id and paths clears bits 0 and 9, so i is -1 & ~1 &
        // ~512 = -514. The reflective branch then runs, and the other eight properties take their
        // null defaults.
        return if (i == -1024) {
            OrderBill(orderId, driverName, vehicleLicensePlate, baseFeeDisplay, discountDisplay, distanceDisplay, totalPayDisplay, addonsFeeDisplay, surchargeFeeDisplay, paths)
        } else {
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // The signature lists the ten property types, then the Int mask, then the marker
                // parameter that Kotlin adds to constructors with default arguments.
                constructorRef = OrderBill::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            // Each bit still set in i tells the constructor to use the default for that argument;
            // the trailing null fills the marker slot.
            constructorRef.newInstance(orderId, driverName, vehicleLicensePlate, baseFeeDisplay, discountDisplay, distanceDisplay, totalPayDisplay, addonsFeeDisplay, surchargeFeeDisplay, paths, i, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: OrderBill?) {
        if (value_ == null) {
            // A null bill is refused instead of being written as JSON null; a nullSafe wrapper is
            // needed to write nulls.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("order_id")
        nullableStringAdapter.toJson(writer, value_.orderId)
        writer.name("driver_name")
        nullableStringAdapter.toJson(writer, value_.driverName)
        writer.name("vehicle_license_plate")
        nullableStringAdapter.toJson(writer, value_.vehicleLicensePlate)
        writer.name("base_fee_display")
        nullableStringAdapter.toJson(writer, value_.baseFeeDisplay)
        writer.name("discount_display")
        nullableStringAdapter.toJson(writer, value_.discountDisplay)
        writer.name("distance_display")
        nullableStringAdapter.toJson(writer, value_.distanceDisplay)
        writer.name("total_pay_display")
        nullableStringAdapter.toJson(writer, value_.totalPayDisplay)
        writer.name("addons_fee_display")
        nullableStringAdapter.toJson(writer, value_.addonsFeeDisplay)
        writer.name("surcharge_fee_display")
        nullableStringAdapter.toJson(writer, value_.surchargeFeeDisplay)
        writer.name("paths")
        nullableListOfPathAdapter.toJson(writer, value_.paths)
        writer.endObject()
    }
}
