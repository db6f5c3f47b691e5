/*
 * Converts WalletCurrencies to and from a JSON object with Moshi. fromJson reads the keys in any
 * order, keeps each value in a local and clears one bit of mask per key it sees. After the object
 * closes, the mask decides between the plain constructor and a cached reflective call to the
 * defaults constructor. toJson writes all five keys back in a fixed order through the same
 * delegate adapters.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WalletCurrenciesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WalletCurrencies>() {
  /**
   * selectName returns an index into this list, so the when branches 0 to 4 must stay in step with
   * this key order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "balance", "currency", "balance_text", "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * A boxed Double is requested so that a JSON null can be held, which matches the nullable
   * balance parameter.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "balance")

  /**
   * This is filled by the first decode that misses a key and reused afterwards, so the reflective
   * lookup is not repeated on every decode.
   */
  @Volatile
  private var constructorRef: Constructor<WalletCurrencies>? = null

  override fun fromJson(reader: JsonReader): WalletCurrencies {
    var result0: String? = null
    var result1: Double? = null
    var result2: String? = null
    var result3: String? = null
    var result4: String? = null
    // Each of the five low bits stands for one parameter, and a bit that is still set tells the
    // defaults constructor to use that parameter's default.
    var mask = -1 // Initial mask for first 32 arguments
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->  {
          // id
          result0 = nullableStringAdapter.fromJson(reader)
          // A repeated key overwrites the earlier value and leaves the mask as it was.
          mask = mask and -2
        }

        1 ->  {
          // balance
          result1 = nullableDoubleAdapter.fromJson(reader)
          mask = mask and -3
        }

        2 ->  {
          // currency
          result2 = nullableStringAdapter.fromJson(reader)
          mask = mask and -5
        }

        3 ->  {
          // balance_text
          result3 = nullableStringAdapter.fromJson(reader)
          mask = mask and -9
        }

        4 ->  {
          // status
          result4 = nullableStringAdapter.fromJson(reader)
          mask = mask and -17
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is -1 with bits 0 to 4 cleared, and it is reached only when all five keys
    // appeared, even if their values were null. Example: if only id and balance are present, mask
    // is 0xfffffffc, so the reflective branch runs.
    if (mask == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return WalletCurrencies(
          id = result0,
          balance = result1,
          currency = result2,
          balanceText = result3,
          status = result4
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<WalletCurrencies> = this.constructorRef ?:
          WalletCurrencies::class.java.getDeclaredConstructor(String::class.java,
          Double::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
      }
      return localConstructor.newInstance(
          result0,
          result1,
          result2,
          result3,
          result4,
          mask,
          null
      )
    }
  }

  /**
   * A null model throws. Null properties go to the delegates, and a writer without serializeNulls
   * drops those keys.
   */
  override fun toJson(writer: JsonWriter, value_: WalletCurrencies?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)

    writer.name("balance")
    nullableDoubleAdapter.toJson(writer, value_.balance)

    writer.name("currency")
    nullableStringAdapter.toJson(writer, value_.currency)

    writer.name("balance_text")
    nullableStringAdapter.toJson(writer, value_.balanceText)

    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)

    writer.endObject()
  }

  /**
   * A capacity of 38 is the exact length of the built string.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("WalletCurrencies").append(')')
    }
}
