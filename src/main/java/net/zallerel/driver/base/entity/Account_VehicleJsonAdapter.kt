/*
 * Reads and writes Account.Vehicle as a JSON object with seven snake_case keys. fromJson stores
 * each known key's value in a local, clears that key's bit in mask0 and skips unknown keys. If
 * every key was seen it calls the constructor directly; otherwise it passes mask0 to a cached
 * reflective constructor so the missing properties take their defaults. toJson writes the same
 * seven keys in a fixed order.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Account_VehicleJsonAdapter(moshi: Moshi) : JsonAdapter<Account.Vehicle>() {
  /**
   * Index n here selects branch n below and bit 1 shl n of mask0, so the names, the branches and
   * the bit values must stay in the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "type", "brand", "model", "color", "plate_number", "vehicle_image_url")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "type")

  /**
   * Looked up on first use and cached; if two threads race, the lookup just runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<Account.Vehicle>? = null

  override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(Account.Vehicle)") }

  override fun fromJson(reader: JsonReader): Account.Vehicle {
    var id: Long? = null
    var type: String? = null
    var brand: String? = null
    var model: String? = null
    var color: String? = null
    var plateNumber: String? = null
    var vehicleImageUrl: String? = null
    // A key given as JSON null still clears its bit, so that property gets null rather than a
    // default. A repeated key overwrites the earlier value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (0x1.inv())
        }

        1 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x2.inv())
        }

        2 -> {
          brand = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x4.inv())
        }

        3 -> {
          model = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x8.inv())
        }

        4 -> {
          color = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x10.inv())
        }

        5 -> {
          plateNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x20.inv())
        }

        6 -> {
          vehicleImageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x40.inv())
        }

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 has the low seven bits clear, meaning all seven keys appeared. Example: a body
    // with only id and type leaves mask0 at 0xfffffffc, so the path below runs instead.
    if (mask0 == 0xffffff80.toInt()) {
      return Account.Vehicle(id, type, brand, model, color, plateNumber, vehicleImageUrl)
    }

    // Some properties were absent: the synthetic constructor applies their defaults.
    var localConstructor = constructorRef
    if (localConstructor == null) {
      // The trailing int and marker parameters receive mask0 and null; each bit still set picks an
      // argument to replace with its default.
      localConstructor = Account.Vehicle::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    }
    return localConstructor.newInstance(id, type, brand, model, color, plateNumber, vehicleImageUrl,
        mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: Account.Vehicle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    // A null property goes through writer.nullValue(), so whether its key appears in the output
    // depends on the writer's serializeNulls setting.
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("brand")
    nullableStringAdapter.toJson(writer, value_.brand)
    writer.name("model")
    nullableStringAdapter.toJson(writer, value_.model)
    writer.name("color")
    nullableStringAdapter.toJson(writer, value_.color)
    writer.name("plate_number")
    nullableStringAdapter.toJson(writer, value_.plateNumber)
    writer.name("vehicle_image_url")
    nullableStringAdapter.toJson(writer, value_.vehicleImageUrl)
    writer.endObject()
  }
}
