/*
 * Maps AcceptOrderNowResponse to and from a JSON object whose only known key is order_id. fromJson
 * reads that key with the nullable String adapter and drops any other key along with its value. It
 * tracks presence in a one-bit mask that picks the plain or the cached reflective constructor.
 * toJson throws on a null value and otherwise writes order_id, null or not.
 */
package net.zallerel.driver.base.api.order.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AcceptOrderNowResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AcceptOrderNowResponse>() {
    /**
     * Filled on first use of the defaults path, so reflection runs only when order_id was missing.
     */
    @Volatile
    private var constructorRef: Constructor<AcceptOrderNowResponse>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of("order_id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "orderId")

    override fun fromJson(reader: JsonReader): AcceptOrderNowResponse {
        var orderId: String? = null
        // Bits still set in mask0 mark fields absent from the JSON; those take their defaults.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    orderId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means order_id appeared; an object without it, such as {}, keeps -1 and goes to the
        // reflective path.
        if (mask0 == -2) {
            return AcceptOrderNowResponse(
                orderId = orderId,
            )
        }
        val localConstructor: Constructor<AcceptOrderNowResponse> = this.constructorRef
            ?: AcceptOrderNowResponse::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The mask and the null marker let the constructor apply the null default.
        return localConstructor.newInstance(orderId, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: AcceptOrderNowResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("order_id")
        nullableStringAdapter.toJson(writer, value_.orderId)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(AcceptOrderNowResponse)"
}
