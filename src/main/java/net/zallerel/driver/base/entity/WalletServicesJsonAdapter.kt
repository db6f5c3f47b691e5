/*
 * Converts WalletServices to and from a JSON object with Moshi, passing payConfig to the adapter
 * that Moshi supplies for PayConfig. fromJson collects the six values in locals and clears one
 * mask bit per key it finds. It then uses the direct constructor when every key appeared, or the
 * cached defaults constructor otherwise. toJson writes every key in a fixed order.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WalletServicesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WalletServices>() {
  /**
   * selectName returns the matched key's index in this list, or -1 for an unknown key, and that
   * index drives the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "code", "name", "name_key", "icon_url",
      "pay_config")

  /**
   * A boxed Integer lets a JSON null reach the nullable id.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "code")

  private val nullablePayConfigAdapter: JsonAdapter<PayConfig?> = moshi.adapter(PayConfig::class.java,
      emptySet(), "payConfig")

  @Volatile
  private var constructorRef: Constructor<WalletServices>? = null

  override fun fromJson(reader: JsonReader): WalletServices {
    var result0: Int? = null
    var result1: String? = null
    var result2: String? = null
    var result3: String? = null
    var result4: String? = null
    var result5: PayConfig? = null
    // All bits start set, which means every parameter takes its default until its key is read.
    var mask = -1 // Initial mask for first 32 arguments
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->  {
          // id
          result0 = nullableIntAdapter.fromJson(reader)
          mask = mask and -2
        }

        1 ->  {
          // code
          result1 = nullableStringAdapter.fromJson(reader)
          mask = mask and -3
        }

        2 ->  {
          // name
          result2 = nullableStringAdapter.fromJson(reader)
          mask = mask and -5
        }

        3 ->  {
          // name_key
          result3 = nullableStringAdapter.fromJson(reader)
          mask = mask and -9
        }

        4 ->  {
          // icon_url
          result4 = nullableStringAdapter.fromJson(reader)
          mask = mask and -17
        }

        5 ->  {
          // pay_config
          result5 = nullablePayConfigAdapter.fromJson(reader)
          // Because bit 5 is cleared here, an explicit JSON null gives payConfig null, while a
          // missing key gives the default PayConfig().
          mask = mask and -33
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed whole, so any nested objects under them do not disturb the
          // loop.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 is -1 with bits 0 to 5 cleared. Example: a body with only id and code gives mask
    // 0xfffffffc, so the defaults constructor sets name, nameKey and iconUrl to null and payConfig
    // to PayConfig().
    if (mask == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return WalletServices(
          id = result0,
          code = result1,
          name = result2,
          nameKey = result3,
          iconUrl = result4,
          payConfig = result5
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<WalletServices> = this.constructorRef ?:
          WalletServices::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          PayConfig::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
      }
      return localConstructor.newInstance(
          result0,
          result1,
          result2,
          result3,
          result4,
          result5,
          mask,
          null
      )
    }
  }

  /**
   * A null model throws, so callers that need to write nulls must wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: WalletServices?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)

    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)

    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)

    writer.name("name_key")
    nullableStringAdapter.toJson(writer, value_.nameKey)

    writer.name("icon_url")
    nullableStringAdapter.toJson(writer, value_.iconUrl)

    writer.name("pay_config")
    nullablePayConfigAdapter.toJson(writer, value_.payConfig)

    writer.endObject()
  }

  /**
   * A capacity of 36 matches the length of the built string.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("WalletServices").append(')')
    }
}
