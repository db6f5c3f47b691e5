/*
 * Converts AddonOrder to and from a JSON object with the keys is_d2d and pay_cod. fromJson records
 * in mask0 which keys were read and skips any others. When both keys appeared it calls the
 * constructor directly; otherwise it uses a cached reflective constructor that applies the class
 * default to the missing one. toJson writes both keys from the is_d2d and pay_cod properties.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddonOrderJsonAdapter(moshi: Moshi) : JsonAdapter<AddonOrder>() {
  private val options: JsonReader.Options = JsonReader.Options.of("is_d2d", "pay_cod")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "is_d2d")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "pay_cod")

  @Volatile
  private var constructorRef: Constructor<AddonOrder>? = null

  override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(AddonOrder)") }

  override fun fromJson(reader: JsonReader): AddonOrder {
    // These starting values match the class defaults but only reach the object on the direct path.
    // When a key is missing, the mask path supplies the default instead.
    var isD2d: Boolean? = false
    var payCod: String? = ""
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          isD2d = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (0x1.inv())
        }

        1 -> {
          payCod = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x2.inv())
        }

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both bits were cleared. Example: a body with only is_d2d leaves 0xfffffffe,
    // so pay_cod gets its default ""; a body with "pay_cod": null clears bit 0x2 and keeps the
    // null.
    if (mask0 == 0xfffffffc.toInt()) {
      return AddonOrder(
          is_d2d = isD2d,
          pay_cod = payCod,
      )
    }

    // Some properties were absent: the synthetic constructor applies their defaults.
    var localConstructor = constructorRef
    if (localConstructor == null) {
      localConstructor = AddonOrder::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
          String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    }
    return localConstructor.newInstance(isD2d, payCod, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: AddonOrder?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("is_d2d")
    nullableBooleanAdapter.toJson(writer, value_.is_d2d)
    writer.name("pay_cod")
    nullableStringAdapter.toJson(writer, value_.pay_cod)
    writer.endObject()
  }
}
