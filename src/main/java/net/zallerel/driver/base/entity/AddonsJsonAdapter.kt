/*
 * Converts between a JSON object with five snake_case keys and an Addons value, reading and
 * writing every key as nullable through two shared delegate adapters. fromJson reads the object
 * key by key, keeps each recognised value in a local and clears one bit of mask0 for each key
 * seen. The mask then picks either the plain constructor or a reflective call to the Kotlin
 * defaults constructor, which is cached in constructorRef. toJson writes the same five keys in the
 * same order.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GENERATED CODE by Moshi Kotlin codegen.
 */
public class AddonsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Addons>() {
  /**
   * The position of each name is the case number that selectName returns in fromJson, so this list
   * and the when branches must stay in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("is_d2d", "pay_cod",
      "pay_cod_display", "collect_cod", "collect_cod_display")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isD2d")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "payCod")

  public override fun toString(): String = "GeneratedJsonAdapter(Addons)"

  public override fun fromJson(reader: JsonReader): Addons {
    reader.beginObject()

    var isD2d: Boolean? = null
    var payCod: String? = null
    var payCodDisplay: String? = null
    var collectCod: String? = null
    var collectCodDisplay: String? = null
    // Starts with every bit set, and bit n is cleared once option n is read, even when its value
    // is JSON null, so a bit that is still set means that key was absent.
    var mask0 = -1

    while (reader.hasNext()) {
      // Unknown keys give -1, and a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          isD2d = nullableBooleanAdapter.fromJson(reader)

          mask0 = mask0 and 0x0000001.inv()
        }

        1 -> {
          payCod = nullableStringAdapter.fromJson(reader)

          mask0 = mask0 and 0x0000002.inv()
        }

        2 -> {
          payCodDisplay = nullableStringAdapter.fromJson(reader)

          mask0 = mask0 and 0x0000004.inv()
        }

        3 -> {
          collectCod = nullableStringAdapter.fromJson(reader)

          mask0 = mask0 and 0x0000008.inv()
        }

        4 -> {
          collectCodDisplay = nullableStringAdapter.fromJson(reader)

          mask0 = mask0 and 0x0000010.inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // 0xffffffe0 is -1 with the low five bits cleared, which means every key was present. For
    // example, input with only is_d2d and pay_cod leaves 0xfffffffc, so the else branch runs and
    // bits 2 to 4 make the defaults constructor use declared defaults for the other three.
    return if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Addons(
        isD2d = isD2d,
        payCod = payCod,
        payCodDisplay = payCodDisplay,
        collectCod = collectCod,
        collectCodDisplay = collectCodDisplay
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Addons> = this.constructorRef ?:
          Addons::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The arguments match the looked-up signature: the five values, then the mask, then null for
      // the marker parameter.
      localConstructor.newInstance(
          isD2d,
          payCod,
          payCodDisplay,
          collectCod,
          collectCodDisplay,
          mask0,
          null
      )
    }
  }

  /**
   * Volatile makes a constructor cached by one thread visible to other threads; a race only
   * repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Addons>? = null

  public override fun toJson(writer: JsonWriter, value_: Addons?) {
    // Null is rejected here instead of being written as JSON null, and wrapping the adapter with
    // nullSafe() handles that case.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // A key is written for every property, and whether a null pair appears in the output depends
    // on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("is_d2d")
    nullableBooleanAdapter.toJson(writer, value_.isD2d)
    writer.name("pay_cod")
    nullableStringAdapter.toJson(writer, value_.payCod)
    writer.name("pay_cod_display")
    nullableStringAdapter.toJson(writer, value_.payCodDisplay)
    writer.name("collect_cod")
    nullableStringAdapter.toJson(writer, value_.collectCod)
    writer.name("collect_cod_display")
    nullableStringAdapter.toJson(writer, value_.collectCodDisplay)
    writer.endObject()
  }
}
