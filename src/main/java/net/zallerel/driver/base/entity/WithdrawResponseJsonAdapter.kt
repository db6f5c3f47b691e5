/*
 * Converts WithdrawResponse objects to and from JSON with Moshi, mapping 19 snake_case keys onto
 * nullable String properties. fromJson walks the object one key at a time and matches each name
 * against options. It reads every value through one shared String adapter and clears a bit in a
 * 32-bit mask for each key it sees. When all keys were present it calls the primary constructor.
 * Otherwise it passes the mask to WithdrawResponse's synthetic default-argument constructor, which
 * it finds by reflection and caches in constructorRef, so absent keys get the class's declared
 * defaults; toJson writes all 19 keys back in the same order.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only at construction, to obtain the String adapter; no field keeps a
 * reference to it.
 */
class WithdrawResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WithdrawResponse>() {
    /**
     * The position of each name here is the number selectName returns. The when branches in
     * fromJson, the bit each branch clears, and the final 0xfff80000 check all depend on that
     * position, so adding, removing or reordering a name means changing all three together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "wallet_id",
            "wallet_currency_id",
            "order_id",
            "source_service",
            "type",
            "refund_type",
            "status",
            "currency",
            "payment_trans_id",
            "note",
            "source_external_id",
            "service_name",
            "bank_account",
            "bank_name",
            "payment_gateway",
            "created_at",
            "updated_at",
            "deleted_at",
        )
    /**
     * One String? adapter serves all 19 fields. A JSON null reads as null but still counts as the
     * key being present for the mask.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    @Volatile private var constructorRef: Constructor<WithdrawResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(WithdrawResponse)"

    /**
     * A duplicate key overwrites the earlier value. Mask bits only go from 1 to 0, so a repeated
     * key does not change the mask again.
     */
    override fun fromJson(reader: JsonReader): WithdrawResponse? {
        var recordId: String? = null
        var walletId: String? = null
        var walletCurrencyId: String? = null
        var orderId: String? = null
        var sourceService: String? = null
        var type: String? = null
        var refundType: String? = null
        var status: String? = null
        var currency: String? = null
        var paymentTransId: String? = null
        var note: String? = null
        var sourceExternalId: String? = null
        var serviceName: String? = null
        var bankAccount: String? = null
        var bankName: String? = null
        var paymentGateway: String? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var deletedAt: String? = null
        // All 32 bits start set, and bit n is cleared when option n is read. Any bit still set at
        // the end marks a constructor parameter that must fall back to its default.
        var mask0: kotlin.Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            mask0 =
                when (reader.selectName(options)) {
                    // id
                    0 -> {
                        recordId = nullableStringAdapter.fromJson(reader)
                        // 0xfffffffe is -1 with only bit 0 off, so this records that id was
                        // present; each later branch clears bit n for option index n the same way.
                        mask0 and 0xfffffffe.toInt()
                    }
                    // wallet_id
                    1 -> {
                        walletId = nullableStringAdapter.fromJson(reader)
                        mask0 and 0xfffffffd.toInt()
                    }
                    // wallet_currency_id
                    2 -> {
                        walletCurrencyId = nullableStringAdapter.fromJson(reader)
                        mask0 and 0xfffffffb.toInt()
                    }
                    // order_id
                    3 -> {
                        orderId = nullableStringAdapter.fromJson(reader)
                        mask0 and 0xfffffff7.toInt()
                    }
                    // source_service
                    4 -> {
                        sourceService = nullableStringAdapter.fromJson(reader)
                        mask0 and 0xffffffef.toInt()
                    }
                    // type
                    5 -> {
                        type = nullableStringAdapter.fromJson(reader)
                        mask0 and 0xffffffdf.toInt()
                    }
                    // refund_type
                    6 -> {
                        refundType = nullableStringAdapter.fromJson(reader)
                        mask0 and 0xffffffbf.toInt()
                    }
                    // status
                    7 -> {
                        status = nullableStringAdapter.fromJson(reader)
                        mask0 and 0xffffff7f.toInt()
                    }
                    // currency
                    8 -> {
                        currency = nullableStringAdapter.fromJson(reader)
                        mask0 and 0xfffffeff.toInt()
                    }
                    // payment_trans_id
                    9 -> {
                        paymentTransId = nullableStringAdapter.fromJson(reader)
                        mask0 and 0xfffffdff.toInt()
                    }
                    // note
                    10 -> {
                        note = nullableStringAdapter.fromJson(reader)
                        mask0 and 0xfffffbff.toInt()
                    }
                    // source_external_id
                    11 -> {
                        sourceExternalId = nullableStringAdapter.fromJson(reader)
                        mask0 and 0xfffff7ff.toInt()
                    }
                    // service_name
                    12 -> {
                        serviceName = nullableStringAdapter.fromJson(reader)
                        mask0 and 0xffffefff.toInt()
                    }
                    // bank_account
                    13 -> {
                        bankAccount = nullableStringAdapter.fromJson(reader)
                        mask0 and 0xffffdfff.toInt()
                    }
                    // bank_name
                    14 -> {
                        bankName = nullableStringAdapter.fromJson(reader)
                        mask0 and 0xffffbfff.toInt()
                    }
                    // payment_gateway
                    15 -> {
                        paymentGateway = nullableStringAdapter.fromJson(reader)
                        mask0 and 0xffff7fff.toInt()
                    }
                    // created_at
                    16 -> {
                        createdAt = nullableStringAdapter.fromJson(reader)
                        mask0 and 0xfffeffff.toInt()
                    }
                    // updated_at
                    17 -> {
                        updatedAt = nullableStringAdapter.fromJson(reader)
                        mask0 and 0xfffdffff.toInt()
                    }
                    // deleted_at
                    18 -> {
                        deletedAt = nullableStringAdapter.fromJson(reader)
                        mask0 and 0xfffbffff.toInt()
                    }
                    -1 -> {
                        // An unknown key is dropped, name and value together, and the mask is left
                        // as it was.
                        reader.skipName()
                        reader.skipValue()
                        mask0
                    }
                    else -> {
                        // selectName yields only -1 or a listed index, so this fallback just keeps
                        // the mask unchanged.
                        mask0
                    }
                }
        }
        reader.endObject()
        // 0xfff80000 is the start value with exactly bits 0 to 18 cleared, which means all 19 keys
        // appeared and no defaults are needed. Example: a body holding only id and status leaves
        // mask 0xffffff7e (bits 0 and 7 cleared), which fails this check and goes to the default
        // constructor.
        if (mask0 == 0xfff80000.toInt()) {
            return WithdrawResponse(
                id = recordId,
                walletId = walletId,
                walletCurrencyId = walletCurrencyId,
                orderId = orderId,
                sourceService = sourceService,
                type = type,
                refundType = refundType,
                status = status,
                currency = currency,
                paymentTransId = paymentTransId,
                note = note,
                sourceExternalId = sourceExternalId,
                serviceName = serviceName,
                bankAccount = bankAccount,
                bankName = bankName,
                paymentGateway = paymentGateway,
                createdAt = createdAt,
                updatedAt = updatedAt,
                deletedAt = deletedAt,
            )
        } else {
            // The synthetic constructor takes the 19 values, then the mask as an int, then a
            // marker slot. getDeclaredConstructor throws if WithdrawResponse's parameters stop
            // being 19 Strings in this order.
            @Suppress("UNCHECKED_CAST")
            val localConstructor =
                constructorRef ?: WithdrawResponse::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
            // For each set bit in mask0, the constructor ignores the passed value and uses that
            // parameter's declared default; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                recordId,
                walletId,
                walletCurrencyId,
                orderId,
                sourceService,
                type,
                refundType,
                status,
                currency,
                paymentTransId,
                note,
                sourceExternalId,
                serviceName,
                bankAccount,
                bankName,
                paymentGateway,
                createdAt,
                updatedAt,
                deletedAt,
                mask0,
                null,
            )
        }
    }

    /**
     * Keys are written in the same order as options. Whether null properties appear as JSON null
     * or are left out depends on the writer's serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: WithdrawResponse?,
    ) {
        // A null root is rejected instead of being written as JSON null, so a caller with a
        // possibly null WithdrawResponse must wrap this adapter first.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("wallet_id")
        nullableStringAdapter.toJson(writer, value_.walletId)
        writer.name("wallet_currency_id")
        nullableStringAdapter.toJson(writer, value_.walletCurrencyId)
        writer.name("order_id")
        nullableStringAdapter.toJson(writer, value_.orderId)
        writer.name("source_service")
        nullableStringAdapter.toJson(writer, value_.sourceService)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("refund_type")
        nullableStringAdapter.toJson(writer, value_.refundType)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value_.currency)
        writer.name("payment_trans_id")
        nullableStringAdapter.toJson(writer, value_.paymentTransId)
        writer.name("note")
        nullableStringAdapter.toJson(writer, value_.note)
        writer.name("source_external_id")
        nullableStringAdapter.toJson(writer, value_.sourceExternalId)
        writer.name("service_name")
        nullableStringAdapter.toJson(writer, value_.serviceName)
        writer.name("bank_account")
        nullableStringAdapter.toJson(writer, value_.bankAccount)
        writer.name("bank_name")
        nullableStringAdapter.toJson(writer, value_.bankName)
        writer.name("payment_gateway")
        nullableStringAdapter.toJson(writer, value_.paymentGateway)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.name("deleted_at")
        nullableStringAdapter.toJson(writer, value_.deletedAt)
        writer.endObject()
    }
}
