/*
 * Converts Item to and from a JSON object with seven keys. fromJson keeps one local per field and
 * clears bit i of a mask when the key at index i of options is read. The order of options, the
 * when branches and the bit values must therefore stay in step. With every key present the primary
 * constructor is called. Otherwise the reflective default-arguments constructor, looked up once
 * and cached, receives the mask and substitutes defaults for the keys whose bits are still set.
 * Unknown keys are skipped, and any key may hold JSON null.
 */
package net.zallerel.driver.app.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ItemJsonAdapter(moshi: Moshi) : JsonAdapter<Item>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "url_key", "url", "title", "iconUrl", "hideHeader", "require_token",
      "ignoreSapContractType")

  /**
   * Moshi uses the field name passed here in error messages; this one adapter serves all four
   * string keys.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "urlKey")

  /**
   * Uses the boxed Boolean type so that a JSON null reads as null instead of failing.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hideHeader")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "ignoreSapContractType")

  @Volatile
  private var constructorRef: Constructor<Item>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Item)"

  override fun fromJson(reader: JsonReader): Item {
    var urlKey: String? = null
    var url: String? = null
    var title: String? = null
    var iconUrl: String? = null
    var hideHeader: Boolean? = null
    var requireToken: Boolean? = null
    var ignoreSapContractType: List<String>? = null
    // There are seven field bits; clearing all of them from -1 leaves ~0x7F, which is -128.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          urlKey = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }
        3 -> {
          iconUrl = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x8.inv()
        }
        4 -> {
          hideHeader = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          requireToken = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0x20.inv()
        }
        6 -> {
          ignoreSapContractType = nullableListOfStringAdapter.fromJson(reader)
          mask = mask and 0x40.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask == -128) {
      return Item(
          urlKey = urlKey,
          url = url,
          title = title,
          iconUrl = iconUrl,
          hideHeader = hideHeader,
          requireToken = requireToken,
          ignoreSapContractType = ignoreSapContractType
      )
    }
    // Missing fields: the synthetic default-arguments constructor fills in their defaults
    val localConstructor: Constructor<Item> = constructorRef
        ?: Item::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, String::class.java, Boolean::class.javaObjectType,
            Boolean::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    // Example: input with only url and title gives -1 and ~0x2 and ~0x4 = -7, so the other five
    // fields take their defaults, such as hideHeader false and ignoreSapContractType an empty
    // list.
    return localConstructor.newInstance(urlKey, url, title, iconUrl, hideHeader, requireToken,
        ignoreSapContractType, mask, null)
  }

  /**
   * Writes all seven keys in a fixed order, passing null values to the nullable adapters.
   */
  override fun toJson(writer: JsonWriter, value_: Item?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url_key")
    nullableStringAdapter.toJson(writer, value_.urlKey)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("iconUrl")
    nullableStringAdapter.toJson(writer, value_.iconUrl)
    writer.name("hideHeader")
    nullableBooleanAdapter.toJson(writer, value_.hideHeader)
    writer.name("require_token")
    nullableBooleanAdapter.toJson(writer, value_.requireToken)
    writer.name("ignoreSapContractType")
    nullableListOfStringAdapter.toJson(writer, value_.ignoreSapContractType)
    writer.endObject()
  }
}
