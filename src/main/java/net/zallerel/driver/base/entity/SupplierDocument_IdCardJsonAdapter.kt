/*
 * Maps a SupplierDocument.IdCard to and from a JSON object with five nullable string keys: number
 * and the URL and status of the front and back photos. One shared string adapter reads and writes
 * all five values. fromJson clears one mask bit for each key it sees and then picks a constructor.
 * If all five keys were read, it calls the plain constructor. Otherwise it uses the reflective
 * defaults constructor, which is looked up once and then reused.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class SupplierDocument_IdCardJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SupplierDocument.IdCard>() {
    /**
     * The index order here fixes the bit each key clears in fromJson, from number at bit 0 to
     * back_photo_status at bit 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("number", "front_photo_url",
            "front_photo_status", "back_photo_url", "back_photo_status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "number")

    @Volatile
    private var constructorRef: Constructor<SupplierDocument.IdCard>? = null

    /**
     * The capacity of 45 is the exact length of the result: 21 characters for the prefix, 23 for
     * the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("SupplierDocument.IdCard").append(')')
    }

    override fun fromJson(reader: JsonReader): SupplierDocument.IdCard {
        var number: String? = null
        var frontPhotoUrl: String? = null
        var frontPhotoStatus: String? = null
        var backPhotoUrl: String? = null
        var backPhotoStatus: String? = null
        reader.beginObject()
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    number = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }

                1 -> {
                    frontPhotoUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }

                2 -> {
                    frontPhotoStatus = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }

                3 -> {
                    backPhotoUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }

                4 -> {
                    backPhotoStatus = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all five keys read, the low five bits are clear, which matches ~0 shl 5. If only
        // number and back_photo_url appear, bits 1, 2 and 4 stay set. In that case this check
        // fails, and frontPhotoUrl, frontPhotoStatus and backPhotoStatus take their declared
        // defaults.
        if (mask == 0.inv().shl(5)) {
            return SupplierDocument.IdCard(
                    number = number,
                    frontPhotoUrl = frontPhotoUrl,
                    frontPhotoStatus = frontPhotoStatus,
                    backPhotoUrl = backPhotoUrl,
                    backPhotoStatus = backPhotoStatus
            )
        }
        // The parameter list matches Kotlin's synthetic defaults constructor: the five strings,
        // then the int mask, then the marker.
        val localConstructor = constructorRef ?: SupplierDocument.IdCard::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType!!,
                DefaultConstructorMarker::class.java).also { constructorRef = it }
        return localConstructor.newInstance(number, frontPhotoUrl, frontPhotoStatus, backPhotoUrl,
                backPhotoStatus, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: SupplierDocument.IdCard?) {
        // A null top-level value is rejected here, so null has to be handled outside this adapter,
        // for example by a nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("number")
        nullableStringAdapter.toJson(writer, value.number)
        writer.name("front_photo_url")
        nullableStringAdapter.toJson(writer, value.frontPhotoUrl)
        writer.name("front_photo_status")
        nullableStringAdapter.toJson(writer, value.frontPhotoStatus)
        writer.name("back_photo_url")
        nullableStringAdapter.toJson(writer, value.backPhotoUrl)
        writer.name("back_photo_status")
        nullableStringAdapter.toJson(writer, value.backPhotoStatus)
        writer.endObject()
    }
}
