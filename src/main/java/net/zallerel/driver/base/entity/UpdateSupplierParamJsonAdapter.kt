/*
 * Converts UpdateSupplierParam to and from a JSON object whose seven snake_case keys map
 * one-to-one onto its nullable string properties. fromJson walks the object once. It stores each
 * recognised value and clears that property's bit in a mask. If every key was seen, it calls the
 * plain constructor; otherwise it calls a cached reflective constructor that fills the rest from
 * the class defaults. toJson writes all seven keys in a fixed order through the one shared string
 * adapter.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class UpdateSupplierParamJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateSupplierParam>() {
    /**
     * The index order here is the contract for fromJson's when branches and for the bit each
     * branch clears: index n clears bit 1 shl n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id_card_number",
        "id_card_front_photo_url",
        "id_card_back_photo_url",
        "criminal_record_photo_url",
        "driving_license_photo_url",
        "avatar_photo_url",
        "tax_number",
    )

    /**
     * One nullable String adapter is shared by all seven keys, so a JSON null value reads as null
     * instead of failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "idCardNumber")

    @Volatile
    private var constructorRef: Constructor<UpdateSupplierParam>? = null

    override fun toString(): kotlin.String = buildString(41) { append("GeneratedJsonAdapter(UpdateSupplierParam)") }

    override fun fromJson(reader: JsonReader): UpdateSupplierParam {
        reader.beginObject()
        // Starts with all 32 bits set, and bits 0 to 6 are cleared as keys arrive; a bit still set
        // later means "use the default". A key present with a JSON null value still clears its
        // bit.
        var mask0 = -1
        var idCardNumber: String? = null
        var idCardFrontPhotoUrl: String? = null
        var idCardBackPhotoUrl: String? = null
        var criminalRecordPhotoUrl: String? = null
        var drivingLicensePhotoUrl: String? = null
        var avatarPhotoUrl: String? = null
        var taxNumber: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for a name not in options, so both the name and its
                    // whole value are skipped to keep the reader positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If a key repeats in the object, the later value overwrites the earlier one.
                    idCardNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    idCardFrontPhotoUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    idCardBackPhotoUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    criminalRecordPhotoUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    drivingLicensePhotoUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    avatarPhotoUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    taxNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 is -1 with exactly the low seven bits cleared, meaning every key was present,
        // so the plain constructor is enough. Example: if only tax_number is present, mask0 stays
        // at 0xffffffbf with bits 0 to 5 still set, so the else branch runs and those six
        // properties take their null defaults.
        if (mask0 == 0xffffff80.toInt()) {
            return UpdateSupplierParam(
                idCardNumber,
                idCardFrontPhotoUrl,
                idCardBackPhotoUrl,
                criminalRecordPhotoUrl,
                drivingLicensePhotoUrl,
                avatarPhotoUrl,
                taxNumber,
            )
        } else {
            // Reads the cached field once into a local, so the null check and the later use see
            // the same reference.
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                localConstructor = UpdateSupplierParam::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java,
                )
                this.constructorRef = localConstructor
            }
            // The trailing mask tells the constructor which arguments to replace with defaults,
            // and the final null fills the marker parameter.
            return localConstructor.newInstance(
                idCardNumber,
                idCardFrontPhotoUrl,
                idCardBackPhotoUrl,
                criminalRecordPhotoUrl,
                drivingLicensePhotoUrl,
                avatarPhotoUrl,
                taxNumber,
                mask0,
                null,
            )
        }
    }

    /**
     * A null value is rejected rather than written, so callers that need null output must wrap
     * this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: UpdateSupplierParam?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, in the same order as options; whether a null property's key
        // appears depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id_card_number")
        this.nullableStringAdapter.toJson(writer, value_.idCardNumber)
        writer.name("id_card_front_photo_url")
        this.nullableStringAdapter.toJson(
            writer,
            value_.idCardFrontPhotoUrl,
        )
        writer.name("id_card_back_photo_url")
        this.nullableStringAdapter.toJson(
            writer,
            value_.idCardBackPhotoUrl,
        )
        writer.name("criminal_record_photo_url")
        this.nullableStringAdapter.toJson(
            writer,
            value_.criminalRecordPhotoUrl,
        )
        writer.name("driving_license_photo_url")
        this.nullableStringAdapter.toJson(
            writer,
            value_.drivingLicensePhotoUrl,
        )
        writer.name("avatar_photo_url")
        this.nullableStringAdapter.toJson(writer, value_.avatarPhotoUrl)
        writer.name("tax_number")
        this.nullableStringAdapter.toJson(writer, value_.taxNumber)
        writer.endObject()
    }
}
