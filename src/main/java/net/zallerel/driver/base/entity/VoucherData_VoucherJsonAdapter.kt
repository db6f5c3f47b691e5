/*
 * Converts between JSON objects and VoucherData.Voucher with Moshi, one JSON key for each of the
 * 22 constructor parameters. Adapters for each value type are taken from the Moshi instance once,
 * at construction, and every field of that type shares them, so fromJson and toJson only route
 * values through them. fromJson marks each key it meets by clearing a bit in an Int mask. If all
 * 22 keys were seen it calls the primary constructor; otherwise it uses a constructor found by
 * reflection that takes the mask and gives Kotlin default values to the parameters whose bits are
 * still set. That constructor is looked up the first time it is needed and kept in constructorRef
 * for later calls.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only while the fields below are initialised, and the adapter keeps no
 * reference to it afterwards.
 */
class VoucherData_VoucherJsonAdapter(moshi: Moshi) : JsonAdapter<VoucherData.Voucher>() {

    @Volatile
    private var constructorRef: Constructor<VoucherData.Voucher>? = null

    /**
     * Each key's position here is the index fromJson branches on, and it fixes that key's mask bit
     * as 1 shl index: "is_available" is index 0 and bit 0x1, and "amount_of_use" is index 21 and
     * bit 0x200000. Adding, removing or reordering keys means changing the branches, the bit
     * values and the all-seen constant in fromJson together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "is_available",
        "created_on",
        "code",
        "campaign_code",
        "name",
        "terms_apply",
        "type",
        "discount_object",
        "gift_form",
        "status",
        "discount_value",
        "discount_unit",
        "max_discount_value",
        "max_discount_unit",
        "start_date",
        "expiry_date",
        "short_description",
        "campaign_name",
        "campaign_description",
        "images",
        "remaining_amount_of_use",
        "amount_of_use",
    )

    /**
     * The Kotlin types use their boxed Java classes (javaObjectType), so the values handled are
     * nullable Boolean, Long and Int rather than primitives. No qualifier annotations are
     * requested.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isAvailable")

    /**
     * Shared by created_on, start_date and expiry_date.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "createdOn")

    /**
     * Shared by all nine String fields: code, campaign_code, name, terms_apply, discount_unit,
     * max_discount_unit, short_description, campaign_name and campaign_description. The name
     * passed is only the first of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "code")

    /**
     * Type, DiscountObject, GiftForm and Status are each read and written through whatever adapter
     * the Moshi instance supplies for that class.
     */
    private val nullableTypeAdapter: JsonAdapter<VoucherData.Type?> =
        moshi.adapter(VoucherData.Type::class.java, emptySet(), "type")

    private val nullableDiscountObjectAdapter: JsonAdapter<VoucherData.DiscountObject?> =
        moshi.adapter(VoucherData.DiscountObject::class.java, emptySet(), "discountObject")

    private val nullableGiftFormAdapter: JsonAdapter<VoucherData.GiftForm?> =
        moshi.adapter(VoucherData.GiftForm::class.java, emptySet(), "giftForm")

    private val nullableStatusAdapter: JsonAdapter<VoucherData.Status?> =
        moshi.adapter(VoucherData.Status::class.java, emptySet(), "status")

    /**
     * Shared by discount_value, max_discount_value, remaining_amount_of_use and amount_of_use.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "discountValue")

    /**
     * A parameterized List<VoucherData.Image> type is built so Moshi knows that each element is a
     * VoucherData.Image, not just that the value is a List.
     */
    private val nullableListOfImageAdapter: JsonAdapter<List<VoucherData.Image>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, VoucherData.Image::class.java),
        emptySet(),
        "images",
    )

    /**
     * Fixed label, shown wherever the adapter itself is printed.
     */
    override fun toString(): String =
        "GeneratedJsonAdapter(VoucherData.Voucher)"

    /**
     * All 22 locals start null. A key that never appears and a key that appears with a JSON null
     * both leave null here, and only the mask tells the two cases apart.
     */
    override fun fromJson(reader: JsonReader): VoucherData.Voucher {
        var isAvailable: Boolean? = null
        var createdOn: Long? = null
        var code: String? = null
        var campaignCode: String? = null
        var name: String? = null
        var termsApply: String? = null
        var type: VoucherData.Type? = null
        var discountObject: VoucherData.DiscountObject? = null
        var giftForm: VoucherData.GiftForm? = null
        var status: VoucherData.Status? = null
        var discountValue: Int? = null
        var discountUnit: String? = null
        var maxDiscountValue: Int? = null
        var maxDiscountUnit: String? = null
        var startDate: Long? = null
        var expiryDate: Long? = null
        var shortDescription: String? = null
        var campaignName: String? = null
        var campaignDescription: String? = null
        var images: List<VoucherData.Image>? = null
        var remainingAmountOfUse: Int? = null
        var amountOfUse: Int? = null
        // All 32 bits start set, meaning "not seen", and each branch clears bit 1 shl index. A
        // repeated key clears the same bit again, and its later value replaces the earlier one.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any name not listed there.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Both the name and the value of an unknown key are consumed, so the loop
                    // moves on to the next entry and extra keys never cause an error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The bit is cleared even when the value read is null, so an explicit JSON
                    // null is passed to the constructor instead of falling back to the default.
                    isAvailable = this.nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    createdOn = this.nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    code = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    campaignCode = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    name = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    termsApply = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    type = this.nullableTypeAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    discountObject = this.nullableDiscountObjectAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    giftForm = this.nullableGiftFormAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    status = this.nullableStatusAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    discountValue = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    discountUnit = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    maxDiscountValue = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    maxDiscountUnit = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2000.inv()
                }
                14 -> {
                    startDate = this.nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x4000.inv()
                }
                15 -> {
                    expiryDate = this.nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x8000.inv()
                }
                16 -> {
                    shortDescription = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10000.inv()
                }
                17 -> {
                    campaignName = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20000.inv()
                }
                18 -> {
                    campaignDescription = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40000.inv()
                }
                19 -> {
                    images = this.nullableListOfImageAdapter.fromJson(reader)
                    mask = mask and 0x80000.inv()
                }
                20 -> {
                    remainingAmountOfUse = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x100000.inv()
                }
                21 -> {
                    amountOfUse = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x200000.inv()
                }
            }
        }
        reader.endObject()
        // -4194304 is ~0x3FFFFF, the value left when bits 0 through 21 are all cleared, which
        // means every one of the 22 keys appeared. Only then is the primary constructor called
        // directly, without reflection.
        if (mask == -4194304) {
            return VoucherData.Voucher(
                isAvailable,
                createdOn,
                code,
                campaignCode,
                name,
                termsApply,
                type,
                discountObject,
                giftForm,
                status,
                discountValue,
                discountUnit,
                maxDiscountValue,
                maxDiscountUnit,
                startDate,
                expiryDate,
                shortDescription,
                campaignName,
                campaignDescription,
                images,
                remainingAmountOfUse,
                amountOfUse,
            )
        }
        // Some fields were absent: let the default-arguments constructor fill those still set in the mask.
        val ctor = this.constructorRef ?: (
            VoucherData.Voucher::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType,
                Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                VoucherData.Type::class.java,
                VoucherData.DiscountObject::class.java,
                VoucherData.GiftForm::class.java,
                VoucherData.Status::class.java,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        )
        // Arguments follow the constructor's parameter order, then come the mask and a null in the
        // marker slot. A set bit makes that parameter take its Kotlin default and ignore the null
        // passed here. Example: input holding only "code" and "name" clears 0x4 and 0x10, leaving
        // mask = -1 - 0x14 = -21. Those two fields take the values read, and the other 20 take
        // their defaults.
        val result = ctor.newInstance(
            isAvailable,
            createdOn,
            code,
            campaignCode,
            name,
            termsApply,
            type,
            discountObject,
            giftForm,
            status,
            discountValue,
            discountUnit,
            maxDiscountValue,
            maxDiscountUnit,
            startDate,
            expiryDate,
            shortDescription,
            campaignName,
            campaignDescription,
            images,
            remainingAmountOfUse,
            amountOfUse,
            mask,
            null,
        )
        // newInstance returns an untyped object, so the cast restores the result type. The cast
        // holds because the constructor was taken from VoucherData.Voucher's own class.
        return result as VoucherData.Voucher
    }

    /**
     * Writes all 22 keys in options order, each through the same adapter used to read it, so a
     * value goes back out under the key it came from. Null properties are handed to the nullable
     * adapters rather than skipped here.
     */
    override fun toJson(writer: JsonWriter, value: VoucherData.Voucher?) {
        // Only a whole null Voucher is rejected; null properties inside a non-null one are passed
        // on.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_available")
        this.nullableBooleanAdapter.toJson(writer, value.isAvailable)
        writer.name("created_on")
        this.nullableLongAdapter.toJson(writer, value.createdOn)
        writer.name("code")
        this.nullableStringAdapter.toJson(writer, value.code)
        writer.name("campaign_code")
        this.nullableStringAdapter.toJson(writer, value.campaignCode)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value.name)
        writer.name("terms_apply")
        this.nullableStringAdapter.toJson(writer, value.termsApply)
        writer.name("type")
        this.nullableTypeAdapter.toJson(writer, value.type)
        writer.name("discount_object")
        this.nullableDiscountObjectAdapter.toJson(writer, value.discountObject)
        writer.name("gift_form")
        this.nullableGiftFormAdapter.toJson(writer, value.giftForm)
        writer.name("status")
        this.nullableStatusAdapter.toJson(writer, value.status)
        writer.name("discount_value")
        this.nullableIntAdapter.toJson(writer, value.discountValue)
        writer.name("discount_unit")
        this.nullableStringAdapter.toJson(writer, value.discountUnit)
        writer.name("max_discount_value")
        this.nullableIntAdapter.toJson(writer, value.maxDiscountValue)
        writer.name("max_discount_unit")
        this.nullableStringAdapter.toJson(writer, value.maxDiscountUnit)
        writer.name("start_date")
        this.nullableLongAdapter.toJson(writer, value.startDate)
        writer.name("expiry_date")
        this.nullableLongAdapter.toJson(writer, value.expiryDate)
        writer.name("short_description")
        this.nullableStringAdapter.toJson(writer, value.shortDescription)
        writer.name("campaign_name")
        this.nullableStringAdapter.toJson(writer, value.campaignName)
        writer.name("campaign_description")
        this.nullableStringAdapter.toJson(writer, value.campaignDescription)
        writer.name("images")
        this.nullableListOfImageAdapter.toJson(writer, value.images)
        writer.name("remaining_amount_of_use")
        this.nullableIntAdapter.toJson(writer, value.remainingAmountOfUse)
        writer.name("amount_of_use")
        this.nullableIntAdapter.toJson(writer, value.amountOfUse)
        writer.endObject()
    }
}
