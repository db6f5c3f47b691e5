/*
 * Converts OrderHistory.OrderHistoryVehicle to and from a JSON object with the single key type.
 * fromJson tracks in mask0 whether type appeared. If it did, fromJson uses the primary
 * constructor; if not, it uses a cached reflective defaults constructor. toJson always writes the
 * type key.
 */
package net.zallerel.driver.base.entity



import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class OrderHistory_OrderHistoryVehicleJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrderHistory.OrderHistoryVehicle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "type")

  @Volatile
  private var constructorRef: Constructor<OrderHistory.OrderHistoryVehicle>? = null

  override fun toString(): String = "GeneratedJsonAdapter(OrderHistory.OrderHistoryVehicle)"

  override fun fromJson(reader: JsonReader): OrderHistory.OrderHistoryVehicle {
    var type: String? = null
    reader.beginObject()
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          type = nullableStringAdapter.fromJson(reader)
          // Only one bit is tracked, so assigning the cleared value directly gives the same result
          // as masking; a JSON null still counts as present.
          mask0 = 0xfffffffe.toInt()
        }
        else -> Unit
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      return OrderHistory.OrderHistoryVehicle(
        type = type
      )
    } else {
      // The property was absent: let the defaults constructor fill it in
      @Suppress("UNCHECKED_CAST") val localConstructor=this.constructorRef ?:
          OrderHistory.OrderHistoryVehicle::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also{ this.constructorRef = it }
      // This is reached only when type never appeared, so mask0 is still -1 and the constructor
      // substitutes the declared default for type.
      return localConstructor.newInstance(type,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: OrderHistory.OrderHistoryVehicle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
