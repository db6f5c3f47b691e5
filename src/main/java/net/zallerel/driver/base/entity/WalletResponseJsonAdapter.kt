/*
 * Converts WalletResponse to and from a JSON object with Moshi, passing the nested currencies and
 * services to list adapters built from the given Moshi instance. fromJson records each key it sees
 * by clearing a bit of mask0. After endObject it either calls the constructor directly or calls
 * the cached defaults constructor, so that missing keys get their declared defaults.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WalletResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WalletResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "user_id", "wallet_currencies", "is_active",
      "is_default", "wallet_services")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableListOfWalletCurrenciesAdapter: JsonAdapter<List<WalletCurrencies?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WalletCurrencies::class.java),
      emptySet(), "walletCurrencies")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isActive")

  /**
   * This is the only delegate whose result is treated as non-null; if it returns null, fromJson
   * throws.
   */
  private val listOfWalletServicesAdapter: JsonAdapter<List<WalletServices>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WalletServices::class.java), emptySet(),
      "walletServices")

  @Volatile
  private var constructorRef: Constructor<WalletResponse>? = null

  override fun fromJson(reader: JsonReader): WalletResponse {
    // mask0 holds one bit per constructor parameter in declaration order. result0 is
    // walletServices, the sixth parameter, so it maps to bit 5, while result1 to result5 map to
    // bits 0 to 4.
    var mask0 = -1
    var result0: List<WalletServices>? = null
    var result1: String? = null
    var result2: String? = null
    var result3: List<WalletCurrencies?>? = null
    var result4: Boolean? = null
    var result5: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->  {
          // id
          result1 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -2
        }

        1 ->  {
          // user_id
          result2 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -3
        }

        2 ->  {
          // wallet_currencies
          result3 = nullableListOfWalletCurrenciesAdapter.fromJson(reader)
          // An explicit JSON null here leaves walletCurrencies null rather than the empty-list
          // default, because the bit is still cleared.
          mask0 = mask0 and -5
        }

        3 ->  {
          // is_active
          result4 = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and -9
        }

        4 ->  {
          // is_default
          result5 = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and -17
        }

        5 ->  {
          // wallet_services
          result0 = listOfWalletServicesAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("walletServices", "wallet_services", reader)
          mask0 = mask0 and -33
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 means bits 0 to 5 are all cleared, so result0 was assigned a non-null list and
    // the cast below holds. Example: a body with every key except wallet_services leaves mask0 at
    // 0xffffffe0, and walletServices becomes an empty list.
    if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return WalletResponse(
          id = result1,
          userId = result2,
          walletCurrencies = result3,
          isActive = result4,
          isDefault = result5,
          walletServices = result0 as List<WalletServices>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<WalletResponse> = this.constructorRef ?:
          WalletResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          List::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
      }
      // Arguments follow constructor order, so result0 goes sixth. Slots whose mask bit is still
      // set are replaced by their declared defaults.
      return localConstructor.newInstance(
          result1,
          result2,
          result3,
          result4,
          result5,
          result0,
          mask0,
          null
      )
    }
  }

  /**
   * A null model is rejected. walletServices is written without a null check because the property
   * cannot be null.
   */
  override fun toJson(writer: JsonWriter, value_: WalletResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)

    writer.name("user_id")
    nullableStringAdapter.toJson(writer, value_.userId)

    writer.name("wallet_currencies")
    nullableListOfWalletCurrenciesAdapter.toJson(writer, value_.walletCurrencies)

    writer.name("is_active")
    nullableBooleanAdapter.toJson(writer, value_.isActive)

    writer.name("is_default")
    nullableBooleanAdapter.toJson(writer, value_.isDefault)

    writer.name("wallet_services")
    listOfWalletServicesAdapter.toJson(writer, value_.walletServices)

    writer.endObject()
  }

  /**
   * A capacity of 36 matches the length of the built string.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("WalletResponse").append(')')
    }
}
