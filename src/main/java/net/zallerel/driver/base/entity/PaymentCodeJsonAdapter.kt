/*
 * Converts PaymentCode objects to and from JSON objects with snake_case keys, reading ten nullable
 * properties through two shared delegate adapters. fromJson finds each key's index in options,
 * stores the value and clears that index's bit in a mask. It then builds the object with the plain
 * constructor when every key was seen, or with a cached reflective defaults constructor otherwise.
 * toJson writes the same ten keys in the same order.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class PaymentCodeJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentCode>() {
  /**
   * Filled on the first read that misses a key and reused afterwards; volatile so other threads
   * see the stored constructor, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PaymentCode>? = null

  /**
   * A key's index here is both its when branch in fromJson and its mask bit, so reordering or
   * inserting a key means renumbering both.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "code", "name", "name_key", "logo_url", "background_url",
      "created_at", "updated_at", "category_type", "display_status")

  /**
   * One instance serves all nine String properties, not only id.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "id")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "displayStatus")

  /**
   * 33 is the exact length: 21 prefix characters, 11 for PaymentCode and 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("PaymentCode").append(')') }

  public override fun fromJson(reader: JsonReader): PaymentCode {
    // Each bit still set marks a property absent from the JSON, so its default is used.
    var mask0 = -1
    var id: String? = null
    var code: String? = null
    var name: String? = null
    var nameKey: String? = null
    var logoUrl: String? = null
    var backgroundUrl: String? = null
    var createdAt: String? = null
    var updatedAt: String? = null
    var categoryType: String? = null
    var displayStatus: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          // A present key clears its bit even when its value is JSON null, so an explicit null
          // overrides the declared default; a repeated key overwrites the earlier value.
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          nameKey = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          logoUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          backgroundUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          createdAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          updatedAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          categoryType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          displayStatus = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName does not consume a name it fails to match, which is why skipName must run
          // before the value is skipped.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All ten properties were present.
    if (mask0 == 0xfffffc00.toInt()) {
      // Example: with all ten keys the low ten bits are cleared and -1 becomes 0xFFFFFC00, so this
      // direct call runs; with only id and code the mask is 0xFFFFFFFC and the reflective path
      // runs.
      return PaymentCode(
          id = id,
          code = code,
          name = name,
          nameKey = nameKey,
          logoUrl = logoUrl,
          backgroundUrl = backgroundUrl,
          createdAt = createdAt,
          updatedAt = updatedAt,
          categoryType = categoryType,
          displayStatus = displayStatus
      )
    }
    // The types must match the defaults constructor exactly: ten properties with displayStatus
    // boxed, then the int mask and the marker class, or getDeclaredConstructor throws.
    val localConstructor: Constructor<PaymentCode> = this.constructorRef
        ?: PaymentCode::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // Bits still set, such as 2 through 9 in the id-and-code example, make the constructor use
    // those properties' declared defaults; null fills the marker slot.
    return localConstructor.newInstance(id, code, name, nameKey, logoUrl, backgroundUrl, createdAt,
        updatedAt, categoryType, displayStatus, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: PaymentCode?) {
    // A JSON null is written only when the adapter is wrapped with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("name_key")
    nullableStringAdapter.toJson(writer, value_.nameKey)
    writer.name("logo_url")
    nullableStringAdapter.toJson(writer, value_.logoUrl)
    writer.name("background_url")
    nullableStringAdapter.toJson(writer, value_.backgroundUrl)
    writer.name("created_at")
    nullableStringAdapter.toJson(writer, value_.createdAt)
    writer.name("updated_at")
    nullableStringAdapter.toJson(writer, value_.updatedAt)
    writer.name("category_type")
    nullableStringAdapter.toJson(writer, value_.categoryType)
    writer.name("display_status")
    nullableIntAdapter.toJson(writer, value_.displayStatus)
    writer.endObject()
  }
}
