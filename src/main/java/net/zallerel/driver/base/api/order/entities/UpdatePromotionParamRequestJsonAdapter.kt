/*
 * Reads and writes UpdatePromotionParamRequest as a JSON object whose snake_case keys map to its
 * seven camelCase properties. The five string fields share one nullable String adapter, while
 * service_id and start_time use nullable Int and Long adapters. fromJson tracks in a seven-bit
 * mask which keys appeared and uses the direct constructor only when all seven were present.
 * Otherwise the reflective defaults constructor, looked up once and cached, fills in the missing
 * properties. toJson emits every key in the same fixed order.
 */
package net.zallerel.driver.base.api.order.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GENERATED JSON ADAPTER OF UpdatePromotionParamRequest.
 *
 */
public class UpdatePromotionParamRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdatePromotionParamRequest>() {
    /**
     * selectName returns indices 0 to 6 in this order, and index n clears bit n of the mask, so
     * reordering the names means moving the masks with them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("order_id", "service_id",
            "start_time", "promo_code", "customer_id", "payment_method", "customer_phone_number")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "orderId")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "serviceId")

    /**
     * Numbers read through the Int and Long adapters fail if they are fractional or out of range
     * for the type.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
            "startTime")

    /**
     * Cached after the first reflective lookup; volatile so threads sharing this adapter see the
     * stored constructor.
     */
    @Volatile
    private var constructorRef: Constructor<UpdatePromotionParamRequest>? = null

    /**
     * 49 = 21 for "GeneratedJsonAdapter(" + 27 for the class name + 1 for ")".
     */
    override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("UpdatePromotionParamRequest").append(')') }

    override fun fromJson(reader: JsonReader): UpdatePromotionParamRequest {
        reader.beginObject()
        var orderId1: String? = null
        var serviceId1: Int? = null
        var startTime1: Long? = null
        var promoCode1: String? = null
        var customerId1: String? = null
        var paymentMethod1: String? = null
        var customerPhoneNumber1: String? = null
        // All 32 bits start set, and only the low seven are ever cleared, one for each property.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is stored as null and still clears the bit, so the key
                    // counts as present.
                    orderId1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    serviceId1 = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    startTime1 = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    promoCode1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    customerId1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    paymentMethod1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    customerPhoneNumber1 = nullableStringAdapter.fromJson(reader)
                    // 0xffffffbf clears bit 6, the last of the seven.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    // Unknown keys are consumed with their values and leave the mask untouched.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 has bits 0 to 6 clear, so every key was seen; example: a body with only
        // order_id and promo_code clears bits 0 and 3, giving 0xfffffff6, and the other five take
        // their null defaults through the else branch.
        if (mask0 == 0xffffff80.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return UpdatePromotionParamRequest(
                    orderId = orderId1,
                    serviceId = serviceId1,
                    startTime = startTime1,
                    promoCode = promoCode1,
                    customerId = customerId1,
                    paymentMethod = paymentMethod1,
                    customerPhoneNumber = customerPhoneNumber1
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<UpdatePromotionParamRequest> = this.constructorRef ?:
            UpdatePromotionParamRequest::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaObjectType, Long::class.javaObjectType, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The argument order must match the getDeclaredConstructor parameter list above: seven
            // properties, then the int mask, then null for the marker.
            return localConstructor.newInstance(
                    orderId1,
                    serviceId1,
                    startTime1,
                    promoCode1,
                    customerId1,
                    paymentMethod1,
                    customerPhoneNumber1,
                    mask0,
                    /*DefaultConstructorMarker*/null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: UpdatePromotionParamRequest?) {
        if (value_ == null) {
            // A top-level null is refused; callers must wrap the adapter with nullSafe() to allow
            // it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each null property still goes through its nullable adapter, and the writer's
        // serializeNulls setting decides whether the key is written with null or left out.
        writer.beginObject()
        writer.name("order_id")
        nullableStringAdapter.toJson(writer, value_.orderId)
        writer.name("service_id")
        nullableIntAdapter.toJson(writer, value_.serviceId)
        writer.name("start_time")
        nullableLongAdapter.toJson(writer, value_.startTime)
        writer.name("promo_code")
        nullableStringAdapter.toJson(writer, value_.promoCode)
        writer.name("customer_id")
        nullableStringAdapter.toJson(writer, value_.customerId)
        writer.name("payment_method")
        nullableStringAdapter.toJson(writer, value_.paymentMethod)
        writer.name("customer_phone_number")
        nullableStringAdapter.toJson(writer, value_.customerPhoneNumber)
        writer.endObject()
    }
}
