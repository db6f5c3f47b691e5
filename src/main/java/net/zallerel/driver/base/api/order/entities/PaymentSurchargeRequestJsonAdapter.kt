/*
 * Converts PaymentSurchargeRequest to and from a JSON object with a single "surcharge" key, and
 * hands the list itself to a Moshi adapter for lists of PaymentSurchargeParamRequest. fromJson
 * records in a bitmask whether the key was seen. It then builds the object either through the
 * normal constructor or through the reflective defaults constructor, so an absent list falls back
 * to emptyList(). The constructor found by reflection is cached in a volatile field that later
 * calls reuse. toJson always writes the key.
 */
package net.zallerel.driver.base.api.order.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GENERATED JSON ADAPTER OF PaymentSurchargeRequest.
 *
 */
public class PaymentSurchargeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentSurchargeRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("surcharge")

    private val listOfPaymentSurchargeParamRequestAdapter:
            JsonAdapter<List<PaymentSurchargeParamRequest>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            PaymentSurchargeParamRequest::class.java), emptySet(), "surcharge")

    /**
     * Filled lazily the first time a body lacks the key; volatile so other threads see the cached
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PaymentSurchargeRequest>? = null

    /**
     * Capacity 45 is the exact length: 21 for "GeneratedJsonAdapter(", 23 for the class name, 1
     * for ")".
     */
    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("PaymentSurchargeRequest").append(')') }

    override fun fromJson(reader: JsonReader): PaymentSurchargeRequest {
        reader.beginObject()
        var surcharge1: List<PaymentSurchargeParamRequest>? = null
        // Starts with every bit set; bit 0 is cleared once "surcharge" has been read, and a bit
        // still set tells the defaults constructor to use the default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected here rather than replaced by the default.
                    surcharge1 = listOfPaymentSurchargeParamRequestAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("surcharge", "surcharge", reader)

                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Keys other than "surcharge" are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means bit 0 is clear, i.e. a non-null list was read, which is what makes the
        // !! below hold.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return PaymentSurchargeRequest(
                    surcharge = surcharge1!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PaymentSurchargeRequest> = this.constructorRef ?:
            PaymentSurchargeRequest::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Reached when the key was absent: mask0 is still -1 and surcharge1 is null, so the
            // constructor ignores the argument and uses emptyList().
            return localConstructor.newInstance(
                    surcharge1,
                    mask0,
                    /*DefaultConstructorMarker*/null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PaymentSurchargeRequest?) {
        if (value_ == null) {
            // A top-level null is refused; callers must wrap the adapter with nullSafe() to allow
            // it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("surcharge")
        listOfPaymentSurchargeParamRequestAdapter.toJson(writer, value_.surcharge)
        writer.endObject()
    }
}
