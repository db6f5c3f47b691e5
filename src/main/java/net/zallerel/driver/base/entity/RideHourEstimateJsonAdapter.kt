/*
 * Converts RideHourEstimate to and from JSON through streaming reads and writes, with one delegate
 * adapter per property type that is shared by fields of the same type. Reading walks the object
 * once and matches each key against a fixed option table. Each value found is stored in a local,
 * and a bit is cleared in a presence mask. Afterward the mask decides between the plain
 * constructor and a reflective constructor that fills in defaults, which is cached once found.
 * Writing emits all six keys in a fixed order.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * @see RideHourEstimate
 */
class RideHourEstimateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RideHourEstimate>() {
    /**
     * A name's position in this table is the index that selectName returns, so the when branches
     * below must follow the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "payment_method", "hour", "promo_code", "driver_id", "start_time", "service_estimates")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "paymentMethod")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaObjectType, emptySet(), "hour")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaObjectType, emptySet(), "startTime")

    private val nullableListOfServiceEstimatesAdapter = moshi.adapter<MutableList<RideHourEstimate.ServiceEstimates>>(
        Types.newParameterizedType(List::class.java, RideHourEstimate.ServiceEstimates::class.java), emptySet(), "serviceEstimates")

    /**
     * Volatile so that a constructor stored by one thread is visible to other threads; it stays
     * null until the first parse that leaves out a key.
     */
    @Volatile
    private var constructorRef: Constructor<RideHourEstimate>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RideHourEstimate)"

    override fun fromJson(reader: JsonReader): RideHourEstimate {
        var paymentMethod: String? = null
        var hour: Double? = null
        var promoCode: String? = null
        var driverId: String? = null
        var startTime: Long? = null
        var serviceEstimates: MutableList<RideHourEstimate.ServiceEstimates>? = null
        // Starts with every bit set, and reading option i clears bit i. Any bits still set among
        // the low six mark keys that never appeared.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key, both the name and its value are consumed, so the loop
                    // stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    paymentMethod = stringAdapter.fromJson(reader)
                    mask = mask and 0x01.inv()
                }

                1 -> {
                    hour = doubleAdapter.fromJson(reader)
                    mask = mask and 0x02.inv()
                }

                2 -> {
                    promoCode = stringAdapter.fromJson(reader)
                    mask = mask and 0x04.inv()
                }

                3 -> {
                    driverId = stringAdapter.fromJson(reader)
                    mask = mask and 0x08.inv()
                }

                4 -> {
                    startTime = longAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    serviceEstimates = nullableListOfServiceEstimatesAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
            }
        }
        reader.endObject()

        // 0xffffffc0 has every bit set except the low six, which happens only when all six keys
        // were read. For example, if only hour and driver_id are present, 0x02 and 0x08 are
        // cleared, giving 0xfffffff5, so the else branch runs.
        if (mask == 0xffffffc0.toInt()) {
            // All arguments are provided: call the primary constructor directly
            return RideHourEstimate(
                paymentMethod = paymentMethod,
                hour = hour,
                promoCode = promoCode,
                driverId = driverId,
                startTime = startTime,
                serviceEstimates = serviceEstimates
            )
        } else {
            // Some arguments are missing, default markers are needed
            val ctor = constructorRef ?: RideHourEstimate::class.java.getDeclaredConstructor(String::class.java, Double::class.javaObjectType, String::class.java, String::class.java, Long::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }

            // The mask tells the synthetic constructor which arguments to replace with their
            // declared defaults. In the example above, paymentMethod, promoCode and startTime
            // become null and serviceEstimates becomes an empty list.
            return ctor.newInstance(paymentMethod, hour, promoCode, driverId, startTime, serviceEstimates, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: RideHourEstimate?) {
        // A null top-level value is rejected here; callers that need one must wrap this adapter
        // with nullSafe.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Each key is written whatever its property holds, using the same names as the read table,
        // so a written object can be read back through the direct-constructor path.
        writer.name("payment_method")
        stringAdapter.toJson(writer, value.paymentMethod)
        writer.name("hour")
        doubleAdapter.toJson(writer, value.hour)
        writer.name("promo_code")
        stringAdapter.toJson(writer, value.promoCode)
        writer.name("driver_id")
        stringAdapter.toJson(writer, value.driverId)
        writer.name("start_time")
        longAdapter.toJson(writer, value.startTime)
        writer.name("service_estimates")
        nullableListOfServiceEstimatesAdapter.toJson(writer, value.serviceEstimates)
        writer.endObject()
    }

}
