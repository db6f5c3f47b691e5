/*
 * Reads and writes TransactionDetailResponse.PaymentMethod as a JSON object made of six string
 * keys plus a payment_code value that goes through Moshi's adapter for PaymentCode. fromJson
 * records which of the seven keys appeared in a bit mask. It uses the primary constructor when all
 * seven did and the cached default-argument constructor otherwise. toJson writes every property
 * back in the same order as the options.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class TransactionDetailResponse_PaymentMethodJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransactionDetailResponse.PaymentMethod>() {
    /**
     * Holds the default-argument constructor once it has been looked up, and shares it across
     * calls and threads.
     */
    @Volatile
    private var constructorRef: Constructor<TransactionDetailResponse.PaymentMethod>? = null

    /**
     * A key's index in this list is the selectName result, the when branch and the mask bit, so
     * all three must stay aligned.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "name", "name_key", "des", "des_key",
        "code", "payment_code",
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Moshi supplies the PaymentCode adapter, so the way codes map to JSON is decided by that
     * adapter.
     */
    private val nullablePaymentCodeAdapter: JsonAdapter<PaymentCode?> =
        moshi.adapter(PaymentCode::class.java, emptySet(), "paymentCode")

    override fun toString(): String = "GeneratedJsonAdapter(TransactionDetailResponse.PaymentMethod)"

    override fun fromJson(reader: JsonReader): TransactionDetailResponse.PaymentMethod {
        reader.beginObject()

        // Each cleared bit marks a property read from JSON; absent ones take the constructor defaults.
        var mask = -1
        var id: String? = null
        var name: String? = null
        var nameKey: String? = null
        var des: String? = null
        var desKey: String? = null
        var code: String? = null
        var paymentCode: PaymentCode? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, whatever the shape of
                    // those values.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null clears the bit as well, which gives the property null
                // instead of its default.
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    nameKey = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    des = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    desKey = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    paymentCode = nullablePaymentCodeAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
            }
        }

        reader.endObject()
        // -128 is -1 with the low seven bits cleared, meaning every key was present. If only id
        // and code arrive, the mask is ~0x21 = -34, and the other five properties take their
        // defaults.
        if (mask == -128) {
            return TransactionDetailResponse.PaymentMethod(
                id,
                name,
                nameKey,
                des,
                desKey,
                code,
                paymentCode,
            )
        }
        val localConstructor: Constructor<TransactionDetailResponse.PaymentMethod> = this.constructorRef
            ?: TransactionDetailResponse.PaymentMethod::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                PaymentCode::class.java,
                Int::class.javaPrimitiveType,
                com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The mask selects which parameters take their defaults, and the trailing null fills the
        // DefaultConstructorMarker parameter.
        return localConstructor.newInstance(
            id,
            name,
            nameKey,
            des,
            desKey,
            code,
            paymentCode,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: TransactionDetailResponse.PaymentMethod?) {
        // A null payment_method has to be intercepted before this point, for example by
        // nullSafe(), or this call throws.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("name_key")
        nullableStringAdapter.toJson(writer, value_.nameKey)
        writer.name("des")
        nullableStringAdapter.toJson(writer, value_.des)
        writer.name("des_key")
        nullableStringAdapter.toJson(writer, value_.desKey)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("payment_code")
        nullablePaymentCodeAdapter.toJson(writer, value_.paymentCode)
        writer.endObject()
    }
}
