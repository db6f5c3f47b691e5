/*
 * Converts UpdateTripStatusParamRequest to and from JSON with Moshi. fromJson reads keys in any
 * order through the options table and records in a bit mask which of the twelve keys appeared. It
 * then builds the object with the plain constructor when every key was present, or with Kotlin's
 * defaults constructor otherwise, which fills the missing properties from their declared defaults.
 * toJson writes the twelve keys in a fixed order through the same per-type adapters, which are
 * resolved once from the Moshi instance passed in.
 */
package net.zallerel.driver.base.api.order.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateTripStatusParamRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateTripStatusParamRequest>() {
    /**
     * The index of each name here is its when branch in fromJson and its bit position in the mask,
     * so this order must stay in step with both and with the constructor's parameter order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "point_id",
        "order_id", "fail_code", "fail_message", "proof_of_work", "fee_id", "latitude",
        "longitude", "promotion_code", "customer_id", "customer_phone_number")

    /**
     * Shared by all eight String properties, not just status.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "status")

    /**
     * Uses the boxed Integer type, so a JSON null reads as a null failCode.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "failCode")

    private val nullableProofOfWorkParamRequestAdapter:
        JsonAdapter<ProofOfWorkParamRequest?> = moshi.adapter(ProofOfWorkParamRequest::class.java,
        emptySet(), "proofOfWork")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")

    /**
     * The defaults constructor, looked up by reflection on first need and then kept; volatile so a
     * reference stored by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<UpdateTripStatusParamRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(UpdateTripStatusParamRequest)"

    override fun fromJson(reader: JsonReader): UpdateTripStatusParamRequest {
        var status: String? = null
        var pointId: String? = null
        var orderId: String? = null
        var failCode: Int? = null
        var failMessage: String? = null
        var proofOfWork: ProofOfWorkParamRequest? = null
        var feeId: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var promoCode: String? = null
        var customerId: String? = null
        var customerPhoneNumber: String? = null
        // Every bit starts set; reading a key clears bit 1 shl its options index, so a bit still
        // set afterwards means that key was absent and its default is wanted.
        var mask  = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so a key given as null
                    // counts as present.
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    pointId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    orderId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    failCode = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    failMessage = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }
                5 -> {
                    proofOfWork = nullableProofOfWorkParamRequestAdapter.fromJson(reader)
                    mask = mask and 0x00000020.inv()
                }
                6 -> {
                    feeId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000040.inv()
                }
                7 -> {
                    latitude = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0x00000080.inv()
                }
                8 -> {
                    longitude = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0x00000100.inv()
                }
                9 -> {
                    promoCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000200.inv()
                }
                10 -> {
                    customerId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000400.inv()
                }

                11 -> {
                    customerPhoneNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000800.inv()
                }

                -1 -> {
                    // -1 means the key is not in options; its name and value are skipped and the
                    // mask is left unchanged, so unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All twelve low bits cleared means every key appeared. For example, JSON with only status
        // and order_id leaves mask 0xfffffffa, not 0xfffff000, so the else branch runs.
        if (mask == 0xfffff000.toInt()) {
            return UpdateTripStatusParamRequest(
                status,
                pointId,
                orderId,
                failCode,
                failMessage,
                proofOfWork,
                feeId,
                latitude,
                longitude,
                promoCode,
                customerId,
                customerPhoneNumber
            )
        } else {
            // The parameter list is the twelve properties, followed by the Int mask and the marker
            // type that Kotlin appends to a constructor with default arguments.
            val localConstructor = this.constructorRef ?:
                UpdateTripStatusParamRequest::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
            ProofOfWorkParamRequest::class.java, String::class.java, Double::class.javaObjectType,
            Double::class.javaObjectType, String::class.java, String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
            }

            // Kotlin substitutes the declared default for each parameter whose mask bit is set;
            // the marker argument is passed as null.
            return localConstructor.newInstance(status, pointId, orderId, failCode, failMessage,
                proofOfWork, feeId, latitude, longitude, promoCode, customerId, customerPhoneNumber,
                mask, null)
        }
    }

    /**
     * Throws for a null value instead of writing JSON null; callers that need null output wrap the
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: UpdateTripStatusParamRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                "values.")
        }

        writer.beginObject()
        // Every property is written, nulls included; whether a null key actually appears in the
        // output depends on the writer's serializeNulls setting.
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)

        writer.name("point_id")
        nullableStringAdapter.toJson(writer, value_.pointId)

        writer.name("order_id")
        nullableStringAdapter.toJson(writer, value_.orderId)

        writer.name("fail_code")
        nullableIntAdapter.toJson(writer, value_.failCode)

        writer.name("fail_message")
        nullableStringAdapter.toJson(writer, value_.failMessage)

        writer.name("proof_of_work")
        nullableProofOfWorkParamRequestAdapter.toJson(writer, value_.proofOfWork)

        writer.name("fee_id")
        nullableStringAdapter.toJson(writer, value_.feeId)

        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value_.latitude)

        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value_.longitude)

        writer.name("promotion_code")
        nullableStringAdapter.toJson(writer, value_.promoCode)

        writer.name("customer_id")
        nullableStringAdapter.toJson(writer, value_.customerId)

        writer.name("customer_phone_number")
        nullableStringAdapter.toJson(writer, value_.customerPhoneNumber)

        writer.endObject()
    }
}
