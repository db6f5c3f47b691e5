/*
 * Converts GetListVoucherParamRequest to and from a JSON object with Moshi. fromJson matches keys
 * by index, requires fee_id, order_id and user_id to be present and non-null, and records in a bit
 * mask whether phone appeared. That mask picks either the plain constructor or a reflected
 * defaults constructor, which is looked up once and cached. toJson writes all four keys in a fixed
 * order.
 */
package net.zallerel.driver.base.api.promotion.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetListVoucherParamRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetListVoucherParamRequest>() {
    /**
     * The order of these names sets the indices matched in fromJson, so changing it means changing
     * the when branches to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "fee_id",
            "order_id",
            "user_id",
            "phone",
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "feeId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "userPhone")

    /**
     * Reflected constructor that takes the four values plus an Int default mask and a marker. It
     * is Volatile so a lookup made on one thread is seen by others, and a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GetListVoucherParamRequest>? = null

    override fun fromJson(reader: JsonReader): GetListVoucherParamRequest {
        reader.beginObject()
        var feeId: String? = null
        var orderId: String? = null
        var userId: String? = null
        var userPhone: String? = null
        // All bits start set, meaning "use the default"; reading phone clears bit 3 (value 8).
        var flag = -1
        while (reader.hasNext()) {
            // Unknown names return -1 and are skipped together with their values; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null for a required id throws unexpectedNull here, while an
                // absent key is caught later by missingProperty.
                0 -> feeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feeId", "fee_id", reader)
                1 -> orderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId", "order_id", reader)
                2 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
                3 -> {
                    userPhone = nullableStringAdapter.fromJson(reader)
                    flag = flag and 8.inv()
                }
            }
        }
        reader.endObject()
        // -9 is -1 with only bit 3 cleared, meaning phone was in the JSON, so userPhone is passed
        // as read, even if it is null.
        if (flag == -9) {
            return GetListVoucherParamRequest(
                feeId = feeId ?: throw Util.missingProperty("feeId", "fee_id", reader),
                orderId = orderId ?: throw Util.missingProperty("orderId", "order_id", reader),
                userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
                userPhone = userPhone,
            )
        } else {
            // Otherwise phone was absent. For example, {"fee_id":"f","order_id":"o","user_id":"u"}
            // leaves flag at -1, so the mask makes the constructor apply userPhone's default of
            // null.
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                constructorRef =
                    GetListVoucherParamRequest::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                this.constructorRef = constructorRef
            }
            // The required ids are checked while the arguments are built, so a missing one throws
            // before the constructor runs; the trailing null fills the marker parameter.
            val instance =
                constructorRef.newInstance(
                    feeId ?: throw Util.missingProperty("feeId", "fee_id", reader),
                    orderId ?: throw Util.missingProperty("orderId", "order_id", reader),
                    userId ?: throw Util.missingProperty("userId", "user_id", reader),
                    userPhone,
                    flag,
                    null,
                )
            return instance
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: GetListVoucherParamRequest?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fee_id")
        stringAdapter.toJson(writer, value_.feeId)
        writer.name("order_id")
        stringAdapter.toJson(writer, value_.orderId)
        writer.name("user_id")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("phone")
        // Whether a null phone is written as "phone":null or dropped depends on the writer's
        // serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.userPhone)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(48) {
            append("GeneratedJsonAdapter(").append("GetListVoucherParamRequest").append(')')
        }
}
