/*
 * Converts a SupplierDocument.DrivingLicense to and from a JSON object with the keys photo_url and
 * status, both handled as nullable strings. fromJson records in a bit mask which keys it read. If
 * both keys were read, it calls the plain constructor. Otherwise it calls a cached reflective
 * constructor that lets Kotlin fill in default values for the keys that were missing. toJson
 * writes both keys in a fixed order.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class SupplierDocument_DrivingLicenseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SupplierDocument.DrivingLicense>() {
    private val options: JsonReader.Options = JsonReader.Options.of("photo_url", "status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "photoUrl")

    @Volatile
    private var constructorRef: Constructor<SupplierDocument.DrivingLicense>? = null

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("SupplierDocument.DrivingLicense").append(')')
    }

    override fun fromJson(reader: JsonReader): SupplierDocument.DrivingLicense {
        var photoUrl: String? = null
        var status: String? = null
        reader.beginObject()
        // Every bit starts set, and each key that is read clears its own bit, so any bit still set
        // marks a parameter that should take its default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    photoUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }

                1 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }

                -1 -> {
                    // selectName returns -1 for a key that is not in options, and that key and its
                    // value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When both keys are present the mask is -1 and not 1 and not 2 = -4, which is the same as
        // ~0 shl 2.
        if (mask == 0.inv().shl(2)) {
            return SupplierDocument.DrivingLicense(
                    photoUrl = photoUrl,
                    status = status
            )
        }
        val localConstructor = constructorRef ?: SupplierDocument.DrivingLicense::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Int::class.javaPrimitiveType!!,
                DefaultConstructorMarker::class.java).also { constructorRef = it }
        // The trailing null fills the DefaultConstructorMarker slot. A key sent as JSON null still
        // clears its bit, so the property stays null instead of taking its default.
        return localConstructor.newInstance(photoUrl, status, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: SupplierDocument.DrivingLicense?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("photo_url")
        nullableStringAdapter.toJson(writer, value.photoUrl)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
