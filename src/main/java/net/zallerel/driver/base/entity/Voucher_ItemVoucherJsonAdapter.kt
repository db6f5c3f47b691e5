/*
 * Maps a JSON object to Voucher.ItemVoucher and back, covering 22 properties that mix primitives,
 * nested objects and a list of images. fromJson matches each name against the option table, stores
 * the value in a local, and clears the bit whose position equals the option index. After the
 * object closes, a fully cleared low 22-bit field selects the ordinary constructor; any other
 * pattern goes to a cached reflective constructor that receives the mask so the class can fill
 * defaults. toJson writes every property in option-table order, delegating nested values to the
 * adapters obtained from Moshi at construction.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class Voucher_ItemVoucherJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Voucher.ItemVoucher>() {
    /**
     * Case N in fromJson and bit N of the mask both refer to the Nth name here, and the reflective
     * constructor's argument list follows the same order, so inserting or moving a name means
     * updating all three.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_available",
        "created_on", "code", "campaign_code", "name", "terms_apply", "type", "discount_object",
        "gift_form", "status", "discount_value", "discount_unit", "max_discount_value",
        "max_discount_unit", "start_date", "expiry_date", "short_description", "campaign_name",
        "campaign_description", "images", "remaining_amount_of_use", "amount_of_use")

    /**
     * Boxed classes are requested for Boolean, Long and Int throughout so that a JSON null can map
     * to a Kotlin null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(),
            "isAvailable")

    /**
     * One instance serves created_on, start_date and expiry_date.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(),
            "createdOn")

    /**
     * Shared by all nine String properties, from code through campaign_description.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "code")

    /**
     * Voucher.Type, DiscountObject, GiftForm and Status are read as nested values through whatever
     * adapters Moshi resolves for them, so their JSON shape is decided there, not in this class.
     */
    private val nullableTypeAdapter: JsonAdapter<Voucher.Type?> = moshi.adapter<Voucher.Type?>(Voucher.Type::class.java,
            emptySet(), "type")

    private val nullableDiscountObjectAdapter: JsonAdapter<Voucher.DiscountObject?> = moshi.adapter<Voucher.DiscountObject?>(Voucher.DiscountObject::class.java, emptySet(),
            "discountObject")

    private val nullableGiftFormAdapter: JsonAdapter<Voucher.GiftForm?> = moshi.adapter<Voucher.GiftForm?>(Voucher.GiftForm::class.java,
            emptySet(), "giftForm")

    private val nullableStatusAdapter: JsonAdapter<Voucher.Status?> = moshi.adapter<Voucher.Status?>(Voucher.Status::class.java,
            emptySet(), "status")

    /**
     * Serves the four Int properties: discount_value, max_discount_value, remaining_amount_of_use
     * and amount_of_use.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
            "discountValue")

    /**
     * Types.newParameterizedType builds the List<Voucher.Image> type so that Moshi returns a
     * collection adapter whose elements go through its Voucher.Image adapter.
     */
    private val nullableListOfImageAdapter: JsonAdapter<List<Voucher.Image>?> = moshi.adapter<List<Voucher.Image>?>(Types.newParameterizedType(List::class.java,
            Voucher.Image::class.java), emptySet(), "images")

    /**
     * Filled on the first object that lacks some name and reused afterwards; volatile publishes
     * the stored Constructor to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<Voucher.ItemVoucher>? = null

    /**
     * Capacity 41 is the exact length of GeneratedJsonAdapter(Voucher.ItemVoucher).
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("Voucher.ItemVoucher").append(')')
    }

    override fun fromJson(reader: JsonReader): Voucher.ItemVoucher {
        var isAvailable: Boolean? = null
        var createdOn: Long? = null
        var code: String? = null
        var campaignCode: String? = null
        var name: String? = null
        var termsApply: String? = null
        var type: Voucher.Type? = null
        var discountObject: Voucher.DiscountObject? = null
        var giftForm: Voucher.GiftForm? = null
        var status: Voucher.Status? = null
        var discountValue: Int? = null
        var discountUnit: String? = null
        var maxDiscountValue: Int? = null
        var maxDiscountUnit: String? = null
        var startDate: Long? = null
        var expiryDate: Long? = null
        var shortDescription: String? = null
        var campaignName: String? = null
        var campaignDescription: String? = null
        var images: List<Voucher.Image>? = null
        var remainingAmountOfUse: Int? = null
        var amountOfUse: Int? = null
        // A cleared bit marks a parameter read from JSON; set bits take the constructor's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isAvailable = nullableBooleanAdapter.fromJson(reader)
                    // Bit 0 belongs to is_available; each later case clears the bit matching its
                    // own index, for example case 19 (images) clears 0x00080000.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    createdOn = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    campaignCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    termsApply = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    type = nullableTypeAdapter.fromJson(reader)
                    // The nested type object is consumed in full by its adapter before the loop
                    // looks at the next name.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    discountObject = nullableDiscountObjectAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    giftForm = nullableGiftFormAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    status = nullableStatusAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    discountValue = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    discountUnit = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    maxDiscountValue = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    maxDiscountUnit = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    startDate = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    expiryDate = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    shortDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    campaignName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    campaignDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    images = nullableListOfImageAdapter.fromJson(reader)
                    // The whole images array is read in this one call, so the loop resumes after
                    // the closing bracket.
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    remainingAmountOfUse = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    amountOfUse = nullableIntAdapter.fromJson(reader)
                    // Case 21 clears bit 21, the highest one used; bits 22 to 31 are never
                    // touched, which is why the completion value below still has them set.
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes an unknown key's entire value, nested arrays and objects
                    // included, keeping the reader aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffc00000 is -1 with its low 22 bits cleared, i.e. every property name appeared at
        // least once; a repeated name keeps its last value and changes nothing in the mask.
        if (mask0 == 0xffc00000.toInt()) {
            return Voucher.ItemVoucher(
                isAvailable = isAvailable,
                createdOn = createdOn,
                code = code,
                campaignCode = campaignCode,
                name = name,
                termsApply = termsApply,
                type = type,
                discountObject = discountObject,
                giftForm = giftForm,
                status = status,
                discountValue = discountValue,
                discountUnit = discountUnit,
                maxDiscountValue = maxDiscountValue,
                maxDiscountUnit = maxDiscountUnit,
                startDate = startDate,
                expiryDate = expiryDate,
                shortDescription = shortDescription,
                campaignName = campaignName,
                campaignDescription = campaignDescription,
                images = images,
                remainingAmountOfUse = remainingAmountOfUse,
                amountOfUse = amountOfUse
            )
        }
        // Some fields were missing: use the synthetic constructor that fills in defaults.
        val localConstructor: Constructor<Voucher.ItemVoucher> = this.constructorRef
            ?: Voucher.ItemVoucher::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                Long::class.javaObjectType, String::class.java, String::class.java, String::class.java,
                String::class.java, Voucher.Type::class.java, Voucher.DiscountObject::class.java,
                Voucher.GiftForm::class.java, Voucher.Status::class.java, Int::class.javaObjectType,
                String::class.java, Int::class.javaObjectType, String::class.java, Long::class.javaObjectType,
                Long::class.javaObjectType, String::class.java, String::class.java, String::class.java,
                List::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also { this.constructorRef = it }
        // Argument order must match the classes given to getDeclaredConstructor. Example: if only
        // campaign_name (bit 17) is missing, mask is 0xffc20000, so only that property takes its
        // declared default while the rest, even nulls, are used as read.
        return localConstructor.newInstance(isAvailable, createdOn, code, campaignCode, name, termsApply, type,
            discountObject, giftForm, status, discountValue, discountUnit, maxDiscountValue, maxDiscountUnit,
            startDate, expiryDate, shortDescription, campaignName, campaignDescription, images,
            remainingAmountOfUse, amountOfUse, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: Voucher.ItemVoucher?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are still passed to their adapters, and the writer's serializeNulls
        // setting decides whether those names appear in the output.
        writer.beginObject()
        writer.name("is_available")
        nullableBooleanAdapter.toJson(writer, value_.isAvailable)
        writer.name("created_on")
        nullableLongAdapter.toJson(writer, value_.createdOn)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("campaign_code")
        nullableStringAdapter.toJson(writer, value_.campaignCode)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("terms_apply")
        nullableStringAdapter.toJson(writer, value_.termsApply)
        writer.name("type")
        nullableTypeAdapter.toJson(writer, value_.type)
        writer.name("discount_object")
        nullableDiscountObjectAdapter.toJson(writer, value_.discountObject)
        writer.name("gift_form")
        nullableGiftFormAdapter.toJson(writer, value_.giftForm)
        writer.name("status")
        nullableStatusAdapter.toJson(writer, value_.status)
        writer.name("discount_value")
        nullableIntAdapter.toJson(writer, value_.discountValue)
        writer.name("discount_unit")
        nullableStringAdapter.toJson(writer, value_.discountUnit)
        writer.name("max_discount_value")
        nullableIntAdapter.toJson(writer, value_.maxDiscountValue)
        writer.name("max_discount_unit")
        nullableStringAdapter.toJson(writer, value_.maxDiscountUnit)
        writer.name("start_date")
        nullableLongAdapter.toJson(writer, value_.startDate)
        writer.name("expiry_date")
        nullableLongAdapter.toJson(writer, value_.expiryDate)
        writer.name("short_description")
        nullableStringAdapter.toJson(writer, value_.shortDescription)
        writer.name("campaign_name")
        nullableStringAdapter.toJson(writer, value_.campaignName)
        writer.name("campaign_description")
        nullableStringAdapter.toJson(writer, value_.campaignDescription)
        writer.name("images")
        // Image objects inside the list are written by the list adapter's element adapter, so
        // their key names come from there.
        nullableListOfImageAdapter.toJson(writer, value_.images)
        writer.name("remaining_amount_of_use")
        nullableIntAdapter.toJson(writer, value_.remainingAmountOfUse)
        writer.name("amount_of_use")
        nullableIntAdapter.toJson(writer, value_.amountOfUse)
        writer.endObject()
    }
}
