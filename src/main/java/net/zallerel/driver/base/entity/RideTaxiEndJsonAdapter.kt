/*
 * Converts RideTaxiEnd to and from JSON with Moshi. fromJson reads an object key by key, hands
 * each value to a nullable adapter obtained once from the Moshi instance at construction, and
 * records in a bitmask which properties appeared. When all fourteen appeared it calls the primary
 * constructor directly; otherwise it calls the Kotlin defaults constructor, found once by
 * reflection and cached, passing the mask so absent properties get their declared defaults. toJson
 * writes every property in declaration order under the same key names and rejects a null root
 * value.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class RideTaxiEndJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RideTaxiEnd>() {
    /**
     * A key's position in this list is the index selectName returns, and each when branch below
     * relies on it; reordering keys without reordering branches would store values in the wrong
     * properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "order_id",
            "service_id",
            "fee_id",
            "signature",
            "customer_id",
            "customer_name",
            "customer_phone_number",
            "promo_info",
            "duration_display",
            "distance",
            "distance_display",
            "total_fee_display",
            "total_pay_display",
            "discount_display",
        )

    /**
     * This one adapter is shared by all eleven String? properties, although the lookup is labelled
     * with orderId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "orderId",
        )

    /**
     * javaObjectType requests the boxed Integer, so a JSON null decodes to null instead of failing
     * as a primitive int would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "serviceId",
        )

    private val nullablePromoInfoAdapter: JsonAdapter<RideTaxiEnd.PromoInfo?> =
        moshi.adapter(
            RideTaxiEnd.PromoInfo::class.java,
            emptySet(),
            "promoInfo",
        )

    /**
     * Boxed Double for the same reason as serviceId: a JSON null must decode to null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "distance",
        )

    @Volatile
    private var constructorRef: Constructor<RideTaxiEnd>? = null

    /**
     * The capacity of 33 equals the length of the text built below: 21 + 11 + 1 characters.
     */
    override fun toString(): String =
        buildString(33) {
            append("GeneratedJsonAdapter(").append("RideTaxiEnd").append(')')
        }

    @Suppress("DEPRECATION")
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): RideTaxiEnd {
        // Only an object is accepted at this point; beginObject fails on any other token,
        // including a root JSON null.
        reader.beginObject()
        // A property whose key never appears keeps null here, but its mask bit stays set, so the
        // defaults constructor replaces the null with the declared default.
        var orderId: String? = null
        var serviceId: Int? = null
        var feeId: String? = null
        var signature: String? = null
        var customerId: String? = null
        var customerName: String? = null
        var customerPhoneNumber: String? = null
        var promoInfo: RideTaxiEnd.PromoInfo? = null
        var durationDisplay: String? = null
        var distance: Double? = null
        var distanceDisplay: String? = null
        var totalFeeDisplay: String? = null
        var totalPayDisplay: String? = null
        var discountDisplay: String? = null
        // A cleared bit marks a property that was read from the JSON
        var mask0 = -1

        // Keys may come in any order; a repeated key overwrites the earlier value and clears the
        // same bit again.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName gave -1 for a key not in options, so the name and its whole
                    // value, nested content included, are skipped without error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    orderId = nullableStringAdapter.fromJson(reader)
                    // Option index n clears only bit n; 0xfffffffe is all ones except bit 0.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    serviceId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    feeId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    signature = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    customerId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    customerName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    customerPhoneNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    promoInfo = nullablePromoInfoAdapter.fromJson(reader)
                    // Bit 7 is cleared even when promo_info is JSON null, so the result keeps null
                    // instead of the default PromoInfo().
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    durationDisplay = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    distance = nullableDoubleAdapter.fromJson(reader)
                    // Bit 9 (0x200) marks distance as read.
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    distanceDisplay = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    totalFeeDisplay = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    totalPayDisplay = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    discountDisplay = nullableStringAdapter.fromJson(reader)
                    // Bit 13 is the last of the fourteen property bits; bits 14 to 31 stay set in
                    // every case.
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
            }
        }
        // Consumes the closing brace before returning, so an enclosing reader continues after this
        // object.
        reader.endObject()
        // Every property was present, so no default values are needed
        if (mask0 == 0xffffc000.toInt()) {
            // 0xffffc000 is -1 with bits 0 to 13 cleared; for example, reading only order_id and
            // distance leaves 0xfffffdfe, which takes the else branch.
            return RideTaxiEnd(
                orderId = orderId,
                serviceId = serviceId,
                feeId = feeId,
                signature = signature,
                customerId = customerId,
                customerName = customerName,
                customerPhoneNumber = customerPhoneNumber,
                promoInfo = promoInfo,
                durationDisplay = durationDisplay,
                distance = distance,
                distanceDisplay = distanceDisplay,
                totalFeeDisplay = totalFeeDisplay,
                totalPayDisplay = totalPayDisplay,
                discountDisplay = discountDisplay,
            )
        } else {
            // Reading the volatile field once into a local keeps the null check and the later call
            // working on the same value.
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // The parameter types must match the defaults constructor exactly: the fourteen
                // property types in order, with boxed Int and Double, then an int mask and the
                // DefaultConstructorMarker; any mismatch makes the lookup throw.
                localConstructor =
                    RideTaxiEnd::class.java.getDeclaredConstructor(
                        String::class.java,
                        Int::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        RideTaxiEnd.PromoInfo::class.java,
                        String::class.java,
                        Double::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                this.constructorRef = localConstructor
            }
            // A still-set bit n tells the constructor to ignore argument n and use that property's
            // default; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                orderId,
                serviceId,
                feeId,
                signature,
                customerId,
                customerName,
                customerPhoneNumber,
                promoInfo,
                durationDisplay,
                distance,
                distanceDisplay,
                totalFeeDisplay,
                totalPayDisplay,
                discountDisplay,
                mask0,
                null
            )
        }
    }

    /**
     * Writes all fourteen keys in the same order and spelling as options; whether a key with a
     * null value appears depends on the writer's serializeNulls setting.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: RideTaxiEnd?) {
        // Only the root value is checked here; null properties go on to the nullable adapters.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("order_id")
        nullableStringAdapter.toJson(writer, value_.orderId)
        writer.name("service_id")
        nullableIntAdapter.toJson(writer, value_.serviceId)
        writer.name("fee_id")
        nullableStringAdapter.toJson(writer, value_.feeId)
        writer.name("signature")
        nullableStringAdapter.toJson(writer, value_.signature)
        writer.name("customer_id")
        nullableStringAdapter.toJson(writer, value_.customerId)
        writer.name("customer_name")
        nullableStringAdapter.toJson(writer, value_.customerName)
        writer.name("customer_phone_number")
        nullableStringAdapter.toJson(writer, value_.customerPhoneNumber)
        writer.name("promo_info")
        // Written as a nested object by the PromoInfo adapter, or as null.
        nullablePromoInfoAdapter.toJson(writer, value_.promoInfo)
        writer.name("duration_display")
        nullableStringAdapter.toJson(writer, value_.durationDisplay)
        writer.name("distance")
        nullableDoubleAdapter.toJson(writer, value_.distance)
        writer.name("distance_display")
        nullableStringAdapter.toJson(writer, value_.distanceDisplay)
        writer.name("total_fee_display")
        nullableStringAdapter.toJson(writer, value_.totalFeeDisplay)
        writer.name("total_pay_display")
        nullableStringAdapter.toJson(writer, value_.totalPayDisplay)
        writer.name("discount_display")
        nullableStringAdapter.toJson(writer, value_.discountDisplay)
        writer.endObject()
    }
}
