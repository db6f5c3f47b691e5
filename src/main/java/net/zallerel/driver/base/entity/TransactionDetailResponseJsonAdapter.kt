/*
 * Converts TransactionDetailResponse to and from a JSON object with snake_case keys, handing each
 * value to an adapter taken from the Moshi instance. fromJson reads the object once. It keeps each
 * known key's value in a local and clears that key's bit in an Int mask. It then builds the result
 * with the primary constructor when every key was seen, or otherwise with Kotlin's
 * default-argument constructor, which reads the mask to fill in the missing properties. toJson
 * writes all fifteen properties back in a fixed order, and the reflected constructor is the only
 * state kept between calls.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class TransactionDetailResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<TransactionDetailResponse>() {
    @Volatile
    private var constructorRef: Constructor<TransactionDetailResponse>? = null

    /**
     * Each key's position here is the index that selectName returns, and that index picks both the
     * when branch and the mask bit in fromJson, so adding or reordering a key means renumbering
     * both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "image_url", "name_key", "currency", "amount_text",
        "transaction_id", "transaction_type", "status", "card_name", "card_number", "created_at",
        "note", "service_name", "external_id", "payment_method", "transaction_type_display",
    )

    /**
     * This one String adapter serves all thirteen String properties, even though "imageUrl" is the
     * only name passed when it is created.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "imageUrl")
    /**
     * Uses the boxed Long type so that a JSON null for created_at decodes to null instead of
     * needing a primitive value.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "createdAt")
    private val nullablePaymentMethodAdapter: JsonAdapter<TransactionDetailResponse.PaymentMethod?> =
        moshi.adapter(
            TransactionDetailResponse.PaymentMethod::class.java,
            emptySet(),
            "paymentMethod",
        )

    override fun toString(): String = "GeneratedJsonAdapter(TransactionDetailResponse)"

    override fun fromJson(reader: JsonReader): TransactionDetailResponse {
        reader.beginObject()

        // Each cleared bit marks a property read from JSON; absent ones take the constructor defaults.
        var mask = -1
        var imageUrl: String? = null
        var nameKey: String? = null
        var currency: String? = null
        var amountText: String? = null
        var transactionId: String? = null
        var transactionType: String? = null
        var statusStr: String? = null
        var cardName: String? = null
        var cardNumber: String? = null
        var createdAt: Long? = null
        var note: String? = null
        var serviceName: String? = null
        var externalId: String? = null
        var paymentMethod: TransactionDetailResponse.PaymentMethod? = null
        var transactionTypeDisplay: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key that is not in options is consumed together with its whole value,
                    // including nested objects or arrays, so extra server fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                // A key sent as JSON null still clears its bit, so the property becomes null
                // rather than its default. A repeated key overwrites the earlier value.
                0 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    nameKey = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    currency = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    amountText = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    transactionId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    transactionType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    statusStr = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    cardName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    cardNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    createdAt = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    note = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    serviceName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    externalId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    paymentMethod = nullablePaymentMethodAdapter.fromJson(reader)
                    mask = mask and 0x2000.inv()
                }
                14 -> {
                    transactionTypeDisplay = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4000.inv()
                }
            }
        }

        reader.endObject()
        // -32768 is -1 with bits 0 through 14 cleared, which means all fifteen keys appeared, so
        // the plain constructor needs no defaults.
        if (mask == -32768) {
            return TransactionDetailResponse(
                imageUrl,
                nameKey,
                currency,
                amountText,
                transactionId,
                transactionType,
                statusStr,
                cardName,
                cardNumber,
                createdAt,
                note,
                serviceName,
                externalId,
                paymentMethod,
                transactionTypeDisplay,
            )
        }
        // Otherwise the default-argument constructor takes the fifteen values plus the mask and a
        // marker. Each bit that is still set makes it ignore the null passed for that parameter
        // and use the default instead. For example, a body with only currency and note leaves the
        // mask at ~0x404 = -1029, so the other thirteen properties take their defaults.
        val localConstructor: Constructor<TransactionDetailResponse> = this.constructorRef
            ?: TransactionDetailResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                TransactionDetailResponse.PaymentMethod::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The mask tells the constructor which parameters to default, and the trailing null fills
        // the DefaultConstructorMarker slot.
        return localConstructor.newInstance(
            imageUrl,
            nameKey,
            currency,
            amountText,
            transactionId,
            transactionType,
            statusStr,
            cardName,
            cardNumber,
            createdAt,
            note,
            serviceName,
            externalId,
            paymentMethod,
            transactionTypeDisplay,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: TransactionDetailResponse?) {
        // Only non-null values are accepted here, so a null top-level value has to be handled by a
        // nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, nulls included, and whether a null pair shows up in the
        // output depends on the writer's serializeNulls setting. The key order below is the output
        // order.
        writer.beginObject()
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("name_key")
        nullableStringAdapter.toJson(writer, value_.nameKey)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value_.currency)
        writer.name("amount_text")
        nullableStringAdapter.toJson(writer, value_.amountText)
        writer.name("transaction_id")
        nullableStringAdapter.toJson(writer, value_.transactionId)
        writer.name("transaction_type")
        nullableStringAdapter.toJson(writer, value_.transactionType)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.statusStr)
        writer.name("card_name")
        nullableStringAdapter.toJson(writer, value_.cardName)
        writer.name("card_number")
        nullableStringAdapter.toJson(writer, value_.cardNumber)
        writer.name("created_at")
        nullableLongAdapter.toJson(writer, value_.createdAt)
        writer.name("note")
        nullableStringAdapter.toJson(writer, value_.note)
        writer.name("service_name")
        nullableStringAdapter.toJson(writer, value_.serviceName)
        writer.name("external_id")
        nullableStringAdapter.toJson(writer, value_.externalId)
        writer.name("payment_method")
        nullablePaymentMethodAdapter.toJson(writer, value_.paymentMethod)
        writer.name("transaction_type_display")
        nullableStringAdapter.toJson(writer, value_.transactionTypeDisplay)
        writer.endObject()
    }
}
