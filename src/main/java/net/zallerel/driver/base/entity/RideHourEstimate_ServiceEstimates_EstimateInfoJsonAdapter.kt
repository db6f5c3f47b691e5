/*
 * Maps the sixteen snake_case keys of an estimate object to EstimateInfo, and back. fromJson walks
 * the object once and routes each recognised key through one of three shared adapters, for String,
 * Long and Double values. For each key it sees, it clears one bit of a mask. When all sixteen keys
 * were seen, it calls the constructor with named arguments. Otherwise it calls the defaults
 * constructor by reflection with the mask, so that missing properties take their declared
 * defaults. toJson writes all sixteen keys in the same order as the options table.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import net.zallerel.driver.base.entity.RideHourEstimate.ServiceEstimates.EstimateInfo
import com.squareup.moshi.internal.Util

class RideHourEstimate_ServiceEstimates_EstimateInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EstimateInfo>() {
    /**
     * A key's position in this list is both the index selectName returns and the mask bit it
     * clears: key n clears 2^n. So fee_id clears 1, total_fee clears 64 and distance_display
     * clears 32768. Adding a key means appending it here and also adding a when branch, a
     * variable, a constructor parameter type, a newInstance argument and a toJson pair.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "fee_id",
            "signature",
            "expires_at",
            "service_package_hour",
            "service_package_distance",
            "total_fee_display",
            "total_fee",
            "total_pay_display",
            "total_pay",
            "discount_display",
            "discount",
            "promo_info",
            "duration",
            "duration_display",
            "distance",
            "distance_display",
        )

    /**
     * One adapter instance serves all eight String fields. The property name passed here is only
     * that of the first field that uses it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "feeId")

    /**
     * Used only for expires_at. The number is read into a boxed Long, and a JSON null leaves the
     * property null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "expiresAt")

    /**
     * Shared by the seven Double fields, from service_package_hour through distance. Each is read
     * into a boxed Double, so null stays representable.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "servicePackageHour")

    /**
     * Caches the defaults constructor, which is filled on the first read that lacks any key. It is
     * volatile so other threads see the stored reference, though concurrent first reads may each
     * do the lookup.
     */
    @Volatile private var constructorRef: Constructor<EstimateInfo>? = null

    override fun toString(): String =
        buildString(68) { append("GeneratedJsonAdapter(RideHourEstimate.ServiceEstimates.EstimateInfo)") }

    override fun fromJson(reader: JsonReader): EstimateInfo {
        reader.beginObject()

        // All bits start set. Reading a key clears its bit even when the value is JSON null, so an
        // explicit null replaces a default and only an absent key keeps it. If a key repeats, its
        // last value wins.
        var mask = -1
        var feeId: String? = null
        var signature: String? = null
        var expiresAt: Long? = null
        var servicePackageHour: Double? = null
        var servicePackageDistance: Double? = null
        var totalFeeDisplay: String? = null
        var totalFee: Double? = null
        var totalPayDisplay: String? = null
        var totalPay: Double? = null
        var discountDisplay: String? = null
        var discount: Double? = null
        var promoInfo: String? = null
        var duration: Double? = null
        var durationDisplay: String? = null
        var distance: Double? = null
        var distanceDisplay: String? = null
        // Keys may arrive in any order, because each is matched by name rather than by position.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognised name and its whole value, whether object, array or scalar,
                    // are skipped.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    feeId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    signature = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    expiresAt = nullableLongAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    servicePackageHour = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    servicePackageDistance = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    totalFeeDisplay = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    totalFee = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }

                7 -> {
                    totalPayDisplay = nullableStringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }

                8 -> {
                    totalPay = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }

                9 -> {
                    discountDisplay = nullableStringAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }

                10 -> {
                    discount = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }

                11 -> {
                    promoInfo = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2048.inv()
                }

                12 -> {
                    duration = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 4096.inv()
                }

                13 -> {
                    durationDisplay = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8192.inv()
                }

                14 -> {
                    distance = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 16384.inv()
                }

                15 -> {
                    distanceDisplay = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32768.inv()
                }
            }
        }
        reader.endObject()
        // A mask of -65536 has every bit above bit 15 set and bits 0 to 15 cleared, so it appears
        // only when all sixteen keys were seen. For example, an object holding just fee_id and
        // total_fee leaves mask = -1 and ~1 and ~64 = -66. The reflective branch then runs, and
        // the other fourteen properties take their defaults.
        if (mask == -65536) {
            return EstimateInfo(
                feeId = feeId,
                signature = signature,
                expiresAt = expiresAt,
                servicePackageHour = servicePackageHour,
                servicePackageDistance = servicePackageDistance,
                totalFeeDisplay = totalFeeDisplay,
                totalFee = totalFee,
                totalPayDisplay = totalPayDisplay,
                totalPay = totalPay,
                discountDisplay = discountDisplay,
                discount = discount,
                promoInfo = promoInfo,
                duration = duration,
                durationDisplay = durationDisplay,
                distance = distance,
                distanceDisplay = distanceDisplay,
            )
        } else {
            val localConstructor: Constructor<EstimateInfo>? =
                this.constructorRef
            if (localConstructor == null) {
                // The parameter types must mirror the sixteen properties in declaration order,
                // using boxed Long and Double. They are followed by the Int mask and the marker
                // type. Any mismatch with EstimateInfo makes getDeclaredConstructor throw
                // NoSuchMethodException.
                this.constructorRef =
                    EstimateInfo::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Long::class.javaObjectType,
                        Double::class.javaObjectType,
                        Double::class.javaObjectType,
                        String::class.java,
                        Double::class.javaObjectType,
                        String::class.java,
                        Double::class.javaObjectType,
                        String::class.java,
                        Double::class.javaObjectType,
                        String::class.java,
                        Double::class.javaObjectType,
                        String::class.java,
                        Double::class.javaObjectType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
            }
            // Arguments go in constructor order, then the mask, whose set bits select defaults,
            // then null for the marker parameter.
            val instance: EstimateInfo =
                this.constructorRef!!.newInstance(
                    feeId,
                    signature,
                    expiresAt,
                    servicePackageHour,
                    servicePackageDistance,
                    totalFeeDisplay,
                    totalFee,
                    totalPayDisplay,
                    totalPay,
                    discountDisplay,
                    discount,
                    promoInfo,
                    duration,
                    durationDisplay,
                    distance,
                    distanceDisplay,
                    mask,
                    null,
                )

            return instance
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: EstimateInfo?,
    ) {
        // Rejects a null value outright. Nullable output is only possible through the nullSafe()
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written on each call, whatever its value. Whether null entries keep their
        // names depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("fee_id")
        nullableStringAdapter.toJson(writer, value_.feeId)
        writer.name("signature")
        nullableStringAdapter.toJson(writer, value_.signature)
        writer.name("expires_at")
        nullableLongAdapter.toJson(writer, value_.expiresAt)
        writer.name("service_package_hour")
        nullableDoubleAdapter.toJson(writer, value_.servicePackageHour)
        writer.name("service_package_distance")
        nullableDoubleAdapter.toJson(writer, value_.servicePackageDistance)
        writer.name("total_fee_display")
        nullableStringAdapter.toJson(writer, value_.totalFeeDisplay)
        writer.name("total_fee")
        nullableDoubleAdapter.toJson(writer, value_.totalFee)
        writer.name("total_pay_display")
        nullableStringAdapter.toJson(writer, value_.totalPayDisplay)
        writer.name("total_pay")
        nullableDoubleAdapter.toJson(writer, value_.totalPay)
        writer.name("discount_display")
        nullableStringAdapter.toJson(writer, value_.discountDisplay)
        writer.name("discount")
        nullableDoubleAdapter.toJson(writer, value_.discount)
        writer.name("promo_info")
        nullableStringAdapter.toJson(writer, value_.promoInfo)
        writer.name("duration")
        nullableDoubleAdapter.toJson(writer, value_.duration)
        writer.name("duration_display")
        nullableStringAdapter.toJson(writer, value_.durationDisplay)
        writer.name("distance")
        nullableDoubleAdapter.toJson(writer, value_.distance)
        writer.name("distance_display")
        nullableStringAdapter.toJson(writer, value_.distanceDisplay)
        writer.endObject()
    }
}
