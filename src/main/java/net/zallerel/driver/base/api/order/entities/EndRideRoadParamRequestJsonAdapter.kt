/*
 * Converts EndRideRoadParamRequest to and from JSON with Moshi. fromJson matches keys against a
 * fixed options table, keeps each value in a local and clears one mask0 bit per key read. It then
 * builds the object directly when all seven keys appeared, or otherwise through the defaults
 * constructor cached in constructorRef. toJson writes all seven keys in declaration order.
 */
package net.zallerel.driver.base.api.order.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EndRideRoadParamRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EndRideRoadParamRequest>() {
    /**
     * The position of each name is the index that selectName returns and the mask bit that its
     * branch clears, so the two must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "fee_id",
            "order_id",
            "service_id",
            "start_time",
            "customer_phone_number",
            "customer_name",
            "promo_code",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "feeId")

    /**
     * Boxed Integer and, below, boxed Long adapters let a JSON null read as null for serviceId and
     * startTime.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "serviceId")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "startTime")

    override fun toString(): String = "GeneratedJsonAdapter(EndRideRoadParamRequest)"

    override fun fromJson(reader: JsonReader): EndRideRoadParamRequest? {
        reader.beginObject()
        var feeId: String? = null
        var orderId: String? = null
        var serviceId: Int? = null
        var startTime: Long? = null
        var customerPhoneNumber: String? = null
        var customerName: String? = null
        var promoCode: String? = null
        // The seven low bits start set, meaning absent; reading only service_id and start_time
        // gives -1 and not 4 and not 8 = -13.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    feeId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    orderId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    serviceId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    startTime = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    customerPhoneNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    customerName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    promoCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
            }
        }
        reader.endObject()
        // Every property was present when all mask bits are cleared; otherwise the
        // synthetic defaults constructor fills the missing ones.
        if (mask0 == -128) {
            // This direct call is reached only when mask0 is -128, which is -1 with bits 0 through
            // 6 cleared, meaning all seven keys were read.
            return EndRideRoadParamRequest(
                feeId,
                orderId,
                serviceId,
                startTime,
                customerPhoneNumber,
                customerName,
                promoCode,
            )
        } else {
            // The lookup matches the seven property types followed by the Int mask and the
            // DefaultConstructorMarker; the result is cached, so reflection runs once per adapter,
            // barring a harmless race.
            val localConstructor: Constructor<EndRideRoadParamRequest> =
                this.constructorRef ?: EndRideRoadParamRequest::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        Long::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.java,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // The constructor fills every parameter whose mask bit is still set with its null
            // default; the final null stands in the marker slot.
            return localConstructor.newInstance(
                feeId,
                orderId,
                serviceId,
                startTime,
                customerPhoneNumber,
                customerName,
                promoCode,
                mask0,
                null,
            )
        }
    }

    /**
     * Null properties are passed to the writer as nulls, and its serializeNulls setting decides
     * whether their keys appear.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: EndRideRoadParamRequest?,
    ) {
        // A null value throws here; wrapping with nullSafe() is what lets it be written as JSON
        // null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fee_id")
        nullableStringAdapter.toJson(writer, value_.feeId)
        writer.name("order_id")
        nullableStringAdapter.toJson(writer, value_.orderId)
        writer.name("service_id")
        nullableIntAdapter.toJson(writer, value_.serviceId)
        writer.name("start_time")
        nullableLongAdapter.toJson(writer, value_.startTime)
        writer.name("customer_phone_number")
        nullableStringAdapter.toJson(writer, value_.customerPhoneNumber)
        writer.name("customer_name")
        nullableStringAdapter.toJson(writer, value_.customerName)
        writer.name("promo_code")
        nullableStringAdapter.toJson(writer, value_.promoCode)
        writer.endObject()
    }

    /**
     * Volatile publishes the cached constructor to other threads; it stays null until a parse
     * meets a missing key.
     */
    @Volatile
    private var constructorRef: Constructor<EndRideRoadParamRequest>? = null
}
