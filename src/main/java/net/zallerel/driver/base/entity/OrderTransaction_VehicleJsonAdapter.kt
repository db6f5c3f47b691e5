/*
 * Reads and writes OrderTransaction.Vehicle as a JSON object with a single license_plate key
 * through a nullable String adapter, skipping any other key. If the key was read, fromJson calls
 * the plain constructor. Otherwise it passes the untouched mask to a reflectively found defaults
 * constructor, which is cached for later reads.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderTransaction_VehicleJsonAdapter(moshi: Moshi) : JsonAdapter<OrderTransaction.Vehicle>() {

  private val options: JsonReader.Options = JsonReader.Options.of("license_plate")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "licensePlate")

  /**
   * Stays null until an object without license_plate is read.
   */
  @Volatile
  private var constructorRef: Constructor<OrderTransaction.Vehicle>? = null

  override fun toString(): String = "GeneratedJsonAdapter(OrderTransaction.Vehicle)"

  override fun fromJson(reader: JsonReader): OrderTransaction.Vehicle {
    reader.beginObject()
    var licensePlate: String? = null
    // The property read clears its bit; a set bit means it is left to its default.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          licensePlate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With one key there is one bit: reading license_plate turns -1 into 0xfffffffe. An object
    // without the key keeps -1 and goes to the defaults constructor.
    if (mask0 == 0xfffffffe.toInt()) {
      // The property was present, so the primary constructor is enough.
      return OrderTransaction.Vehicle(
          licensePlate = licensePlate
      )
    }
    // A missing property takes its default through the synthetic defaults constructor.
    val localConstructor: Constructor<OrderTransaction.Vehicle> = this.constructorRef
        ?: OrderTransaction.Vehicle::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // Here the mask is -1, so the constructor uses the default for licensePlate; null fills the
    // marker parameter.
    return localConstructor.newInstance(licensePlate, mask0, null)
  }

  /**
   * Always writes license_plate; a null plate is emitted or dropped according to the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: OrderTransaction.Vehicle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("license_plate")
    nullableStringAdapter.toJson(writer, value_.licensePlate)
    writer.endObject()
  }
}
