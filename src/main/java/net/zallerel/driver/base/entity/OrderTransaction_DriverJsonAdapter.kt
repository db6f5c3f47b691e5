/*
 * Reads and writes OrderTransaction.Driver as a JSON object with name and phone_number keys, both
 * through one nullable String adapter. fromJson records which keys appeared in a two-bit mask. It
 * uses the plain constructor when both appeared and otherwise a cached reflective defaults
 * constructor. toJson writes both keys in the same order.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderTransaction_DriverJsonAdapter(moshi: Moshi) : JsonAdapter<OrderTransaction.Driver>() {

  private val options: JsonReader.Options = JsonReader.Options.of("name", "phone_number")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * The defaults path fills this on first use; Volatile publishes it to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<OrderTransaction.Driver>? = null

  override fun toString(): String = "GeneratedJsonAdapter(OrderTransaction.Driver)"

  override fun fromJson(reader: JsonReader): OrderTransaction.Driver {
    reader.beginObject()
    var name: String? = null
    var phoneNumber: String? = null
    // Each property read clears its bit; set bits mark properties left to their defaults.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          phoneNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 and 1 from -1 gives 0xfffffffc. With only name present the mask is
    // 0xfffffffe, and the defaults path runs.
    if (mask0 == 0xfffffffc.toInt()) {
      // Every property was present, so the primary constructor is enough.
      return OrderTransaction.Driver(
          name = name,
          phoneNumber = phoneNumber
      )
    }
    // Missing properties take their defaults through the synthetic defaults constructor.
    val localConstructor: Constructor<OrderTransaction.Driver> = this.constructorRef
        ?: OrderTransaction.Driver::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // The mask tells the constructor which of the two parameters to take from their defaults; the
    // trailing null fills the marker parameter.
    return localConstructor.newInstance(name, phoneNumber, mask0, null)
  }

  /**
   * Both keys are always named; whether a null value is actually written follows the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: OrderTransaction.Driver?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("phone_number")
    nullableStringAdapter.toJson(writer, value_.phoneNumber)
    writer.endObject()
  }
}
