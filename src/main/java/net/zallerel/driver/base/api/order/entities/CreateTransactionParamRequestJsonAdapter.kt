/*
 * Converts CreateTransactionParamRequest to and from JSON with Moshi. fromJson reads keys in any
 * order through a precomputed options table, keeps each value in a local and clears one bit of
 * mask0 per key seen. It then calls the constructor directly when all ten keys appeared, or
 * otherwise calls the Kotlin defaults constructor, which is found once by reflection and cached in
 * constructorRef. toJson writes all ten keys in declaration order.
 */
package net.zallerel.driver.base.api.order.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateTransactionParamRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateTransactionParamRequest>() {
    /**
     * The key order here fixes the indices that selectName returns, so the when branches and mask
     * bits depend on it: index n clears bit 1 shl n.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "fee_id",
            "order_id",
            "point_id",
            "latitude",
            "longitude",
            "customer_id",
            "payment_method",
            "promotion_code",
            "user_payment_method_id",
            "customer_phone_number",
        )

    /**
     * One nullable String adapter serves all eight string properties, even though the property
     * name passed is only the first of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "feeId")

    /**
     * javaObjectType requests the boxed java.lang.Double, so a JSON null is read as null rather
     * than rejected as a primitive would be.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")

    override fun toString(): String = "GeneratedJsonAdapter(CreateTransactionParamRequest)"

    override fun fromJson(reader: JsonReader): CreateTransactionParamRequest? {
        reader.beginObject()
        var feeId: String? = null
        var orderId: String? = null
        var pointId: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var customerId: String? = null
        var paymentMethod: String? = null
        var promotionCode: String? = null
        var paymentMethodId: String? = null
        var customerPhoneNumber: String? = null
        // All ten low bits start set, meaning absent; each key read clears its bit, so reading
        // only order_id and latitude gives -1 and not 2 and not 8 = -11.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    feeId = nullableStringAdapter.fromJson(reader)
                    // If a key is repeated, the later value overwrites the earlier one; its bit is
                    // already clear, so clearing it again changes nothing.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    orderId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    pointId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    latitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    longitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    customerId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    paymentMethod = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    promotionCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }

                8 -> {
                    paymentMethodId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }

                9 -> {
                    customerPhoneNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
            }
        }
        reader.endObject()
        // Every property was present when all mask bits are cleared; otherwise the
        // synthetic defaults constructor fills the missing ones.
        if (mask0 == -1024) {
            // -1024 is -1 with bits 0 through 9 cleared, so every key was read, even if its value
            // was JSON null.
            return CreateTransactionParamRequest(
                feeId,
                orderId,
                pointId,
                latitude,
                longitude,
                customerId,
                paymentMethod,
                promotionCode,
                paymentMethodId,
                customerPhoneNumber,
            )
        } else {
            // The synthetic constructor takes the ten property types, then an Int mask and a
            // DefaultConstructorMarker. It is looked up on the first object with a missing key and
            // reused after that; threads racing here each store an equal constructor.
            val localConstructor: Constructor<CreateTransactionParamRequest> =
                this.constructorRef ?: CreateTransactionParamRequest::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Double::class.javaObjectType,
                        Double::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.java,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // Set bits in mask0 make the constructor use the defaults, which are all null, so a
            // missing key and a JSON null give the same result; the trailing null fills the marker
            // slot.
            return localConstructor.newInstance(
                feeId,
                orderId,
                pointId,
                latitude,
                longitude,
                customerId,
                paymentMethod,
                promotionCode,
                paymentMethodId,
                customerPhoneNumber,
                mask0,
                null,
            )
        }
    }

    /**
     * Whether null properties still produce their key in the output is decided by the writer's
     * serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: CreateTransactionParamRequest?,
    ) {
        // A null request is rejected instead of being written as JSON null; callers that need null
        // output wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fee_id")
        nullableStringAdapter.toJson(writer, value_.feeId)
        writer.name("order_id")
        nullableStringAdapter.toJson(writer, value_.orderId)
        writer.name("point_id")
        nullableStringAdapter.toJson(writer, value_.pointId)
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value_.longitude)
        writer.name("customer_id")
        nullableStringAdapter.toJson(writer, value_.customerId)
        writer.name("payment_method")
        nullableStringAdapter.toJson(writer, value_.paymentMethod)
        writer.name("promotion_code")
        nullableStringAdapter.toJson(writer, value_.promotionCode)
        writer.name("user_payment_method_id")
        nullableStringAdapter.toJson(writer, value_.paymentMethodId)
        writer.name("customer_phone_number")
        nullableStringAdapter.toJson(writer, value_.customerPhoneNumber)
        writer.endObject()
    }

    /**
     * The field is volatile so that a constructor cached by one thread is seen by other threads;
     * it stays null until some fromJson call meets a missing key.
     */
    @Volatile
    private var constructorRef: Constructor<CreateTransactionParamRequest>? = null
}
