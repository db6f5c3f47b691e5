/*
 * Maps SupplierDocument.Avatar to a JSON object with "status" and "photo_url", two strings read
 * and written through a single nullable String adapter. The JSON key status corresponds to the
 * property statusStr. fromJson uses the missing-key mask to choose the direct or defaults
 * constructor, and toJson emits status then photo_url.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SupplierDocument_AvatarJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SupplierDocument.Avatar>() {
  /**
   * status is index 0 and mask bit 1; photo_url is index 1 and bit 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status",
      "photo_url")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "statusStr")

  @Volatile
  private var constructorRef: Constructor<SupplierDocument.Avatar>? = null


  override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(SupplierDocument.Avatar)") }

  override fun fromJson(reader: JsonReader): SupplierDocument.Avatar? {
      reader.beginObject()
      var statusStr: String? = null
      var photoUrl: String? = null
      // Example: {"photo_url":"x"} clears only bit 2 and leaves mask0 = -3, so statusStr comes
      // from its declared default through the reflective constructor.
      var mask0 = -1
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
            // status
            statusStr = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 1.inv()
          }
          1 -> {
            // photoUrl
            photoUrl = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 2.inv()
          }
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      return if (mask0 == 3.inv()) {
        SupplierDocument.Avatar(
          statusStr = statusStr,
          photoUrl = photoUrl
        )
      } else {
        // Found by parameter types and cached on first use; it must match the Avatar constructor's
        // two String parameters followed by the mask Int and the marker.
        val localConstructor: Constructor<SupplierDocument.Avatar> = this.constructorRef ?:
            SupplierDocument.Avatar::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
        localConstructor.newInstance(
          statusStr,
          photoUrl,
          mask0,
          null
        )
      }
  }

  override fun toJson(writer: JsonWriter, value: SupplierDocument.Avatar?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableStringAdapter.toJson(writer, value.statusStr)

    writer.name("photo_url")
    nullableStringAdapter.toJson(writer, value.photoUrl)

    writer.endObject()
  }
}
