/*
 * Maps SupplierDocument.CriminalRecord to a JSON object with "photo_url" and "status", two strings
 * handled by one nullable String adapter. Unlike in the Avatar adapter, photo_url comes first
 * here, so it owns mask bit 1 and status owns bit 2. fromJson picks the primary or defaults
 * constructor from the mask, and toJson writes photo_url then status.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SupplierDocument_CriminalRecordJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SupplierDocument.CriminalRecord>() {
  private val options: JsonReader.Options = JsonReader.Options.of("photo_url",
      "status")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "photoUrl")

  @Volatile
  private var constructorRef: Constructor<SupplierDocument.CriminalRecord>? = null


  override fun toString(): String =
      buildString(53) { append("GeneratedJsonAdapter(SupplierDocument.CriminalRecord)") }

  override fun fromJson(reader: JsonReader): SupplierDocument.CriminalRecord? {
      reader.beginObject()
      var photoUrl: String? = null
      // Read from the status key and passed to the constructor parameter named status; toJson
      // reads it back from the status property.
      var statusStr: String? = null
      var mask0 = -1
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
            // photoUrl
            photoUrl = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 1.inv()
          }
          1 -> {
            // status
            statusStr = nullableStringAdapter.fromJson(reader)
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
      // With both keys present, -1 and ~1 and ~2 equals ~3, so the constructor is called directly
      // with whatever values were read, null included.
      return if (mask0 == 3.inv()) {
        SupplierDocument.CriminalRecord(
          photoUrl = photoUrl,
          status = statusStr
        )
      } else {
        val localConstructor: Constructor<SupplierDocument.CriminalRecord> = this.constructorRef ?:
            SupplierDocument.CriminalRecord::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
        localConstructor.newInstance(
          photoUrl,
          statusStr,
          mask0,
          null
        )
      }
  }

  override fun toJson(writer: JsonWriter, value: SupplierDocument.CriminalRecord?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // A non-null CriminalRecord always produces both keys, subject to the writer's handling of
    // null strings.
    writer.beginObject()
    writer.name("photo_url")
    nullableStringAdapter.toJson(writer, value.photoUrl)

    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)

    writer.endObject()
  }
}
