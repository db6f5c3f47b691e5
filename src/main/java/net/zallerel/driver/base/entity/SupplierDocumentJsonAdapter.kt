/*
 * Converts SupplierDocument to and from a JSON object whose keys avatar, id_card, tax_number,
 * criminal_record and driving_license map to five properties. Each nested document type goes to
 * the adapter Moshi supplies for it, and tax_number goes to a nullable String adapter, so this
 * class handles only the outer object. fromJson notes absent keys in a bit mask; if any is absent,
 * it builds the object through the reflective defaults constructor. toJson writes all five keys in
 * the same order.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SupplierDocumentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SupplierDocument>() {
  /**
   * Position in this list is the index selectName returns and decides the bit cleared in fromJson:
   * avatar 1, id_card 2, tax_number 4, criminal_record 8, driving_license 0x10.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("avatar",
      "id_card",
      "tax_number",
      "criminal_record",
      "driving_license")

  /**
   * Nested adapters are resolved when this adapter is built, and Moshi throws at that point if it
   * cannot supply one for a nested type.
   */
  private val nullableAvatarAdapter: JsonAdapter<SupplierDocument.Avatar?> =
      moshi.adapter(SupplierDocument.Avatar::class.java, emptySet(), "avatar")

  private val nullableIdCardAdapter: JsonAdapter<SupplierDocument.IdCard?> =
      moshi.adapter(SupplierDocument.IdCard::class.java, emptySet(), "idCard")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "taxNumber")

  private val nullableCriminalRecordAdapter: JsonAdapter<SupplierDocument.CriminalRecord?> =
      moshi.adapter(SupplierDocument.CriminalRecord::class.java, emptySet(),
      "criminalRecord")

  private val nullableDrivingLicenseAdapter: JsonAdapter<SupplierDocument.DrivingLicense?> =
      moshi.adapter(SupplierDocument.DrivingLicense::class.java, emptySet(),
      "drivingLicense")

  @Volatile
  private var constructorRef: Constructor<SupplierDocument>? = null


  override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(SupplierDocument)") }

  override fun fromJson(reader: JsonReader): SupplierDocument? {
      reader.beginObject()
      var avatar: SupplierDocument.Avatar? = null
      var idCard: SupplierDocument.IdCard? = null
      var taxNumber: String? = null
      var criminalRecord: SupplierDocument.CriminalRecord? = null
      var drivingLicense: SupplierDocument.DrivingLicense? = null
      var mask0 = -1
      // A repeated key overwrites the earlier value; its bit is already clear, so the mask does
      // not change.
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
            // avatar
            avatar = nullableAvatarAdapter.fromJson(reader)
            mask0 = mask0 and 1.inv()
          }
          1 -> {
            // idCard
            idCard = nullableIdCardAdapter.fromJson(reader)
            mask0 = mask0 and 2.inv()
          }
          2 -> {
            // taxNumber
            taxNumber = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 4.inv()
          }
          3 -> {
            // criminalRecord
            criminalRecord = nullableCriminalRecordAdapter.fromJson(reader)
            mask0 = mask0 and 8.inv()
          }
          4 -> {
            // drivingLicense
            drivingLicense = nullableDrivingLicenseAdapter.fromJson(reader)
            mask0 = mask0 and 0x10.inv()
          }
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // skipName alone leaves the value unread; skipValue consumes it, including nested
            // objects or arrays, so the next hasNext sees the following key.
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // All five keys seen clears only bits 0 to 4, so mask0 is -1 and ~31, which is ~31, the one
      // value that avoids defaults.
      return if (mask0 == 31.inv()) {
        SupplierDocument(
          avatar = avatar,
          idCard = idCard,
          taxNumber = taxNumber,
          criminalRecord = criminalRecord,
          drivingLicense = drivingLicense
        )
      } else {
        val localConstructor: Constructor<SupplierDocument> = this.constructorRef ?:
            SupplierDocument::class.java.getDeclaredConstructor(SupplierDocument.Avatar::class.java,
            SupplierDocument.IdCard::class.java, String::class.java, SupplierDocument.CriminalRecord::class.java,
            SupplierDocument.DrivingLicense::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
        localConstructor.newInstance(
          avatar,
          idCard,
          taxNumber,
          criminalRecord,
          drivingLicense,
          mask0,
          null
        )
      }
  }

  override fun toJson(writer: JsonWriter, value: SupplierDocument?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties are still passed to the nested adapters; whether they appear as null or are
    // dropped depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("avatar")
    nullableAvatarAdapter.toJson(writer, value.avatar)

    writer.name("id_card")
    nullableIdCardAdapter.toJson(writer, value.idCard)

    writer.name("tax_number")
    nullableStringAdapter.toJson(writer, value.taxNumber)

    writer.name("criminal_record")
    nullableCriminalRecordAdapter.toJson(writer, value.criminalRecord)

    writer.name("driving_license")
    nullableDrivingLicenseAdapter.toJson(writer, value.drivingLicense)

    writer.endObject()
  }
}
