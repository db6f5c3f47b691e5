/*
 * Converts Location to and from a JSON object with Moshi. fromJson reads keys in any order, skips
 * unknown ones, and records in a bitmask which of the eight known keys appeared; toJson writes
 * every key in a fixed order. When any key is missing, Kotlin's default-arguments constructor is
 * found by reflection, cached in constructorRef, and given the mask so that absent properties keep
 * their defaults.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

@Suppress("NAME_SHADOWING")
class LocationJsonAdapter(moshi: Moshi
) : JsonAdapter<Location>() {
  /**
   * Filled on first use when a key is missing; volatile so other threads see the stored
   * constructor, and a race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Location>? = null

  /**
   * selectName returns the index of the matched name in this list, so this order must match the
   * branch numbers in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lat", "lng", "speed", "bearing",
      "speedAcc", "bearingAcc", "verticalAcc", "horizontalAcc")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "lat")

  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "speed")

  override fun fromJson(reader: JsonReader): Location {
    var lat: Double? = null
    var lng: Double? = null
    var speed: Float? = null
    var bearing: Float? = null
    var speedAcc: Float? = null
    var bearingAcc: Float? = null
    var verticalAcc: Float? = null
    var horizontalAcc: Float? = null
    // All 32 bits start set, and bit i is cleared when the key at index i is read, so a set bit in
    // the low eight marks an absent property. A key given as explicit null still clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          lat = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          lng = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          speed = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          bearing = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          speedAcc = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          bearingAcc = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          verticalAcc = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          horizontalAcc = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
      }
    }
    reader.endObject()
    // Only when all eight keys were read are the low eight bits all clear, so every value is known
    // and the plain constructor is used.
    if (mask0 == 0xffffff00.toInt()) {
      return Location(
          lat = lat,
          lng = lng,
          speed = speed,
          bearing = bearing,
          speedAcc = speedAcc,
          bearingAcc = bearingAcc,
          verticalAcc = verticalAcc,
          horizontalAcc = horizontalAcc
      )
    } else {
      // For the constructor that takes the eight values plus a mask and a marker, each parameter
      // whose bit is set gets its declared default; with only lat and lng read, mask0 is
      // 0xfffffffc and the other six become null.
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<Location> =
          this.constructorRef ?: Location::class.java.getDeclaredConstructor(
          Double::class.javaObjectType,
          Double::class.javaObjectType, Float::class.javaObjectType, Float::class.javaObjectType,
          Float::class.javaObjectType, Float::class.javaObjectType, Float::class.javaObjectType,
          Float::class.javaObjectType, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
          .also { this.constructorRef = it }
      // The trailing null fills the marker parameter.
      return localConstructor.newInstance(lat,
          lng,
          speed,
          bearing,
          speedAcc,
          bearingAcc,
          verticalAcc,
          horizontalAcc,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Location?) {
    // Null is rejected rather than written; wrapping with nullSafe() allows it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All eight names are written even for null properties; whether null entries appear depends on
    // the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("lat")
    nullableDoubleAdapter.toJson(writer, value_.lat)
    writer.name("lng")
    nullableDoubleAdapter.toJson(writer, value_.lng)
    writer.name("speed")
    nullableFloatAdapter.toJson(writer, value_.speed)
    writer.name("bearing")
    nullableFloatAdapter.toJson(writer, value_.bearing)
    writer.name("speedAcc")
    nullableFloatAdapter.toJson(writer, value_.speedAcc)
    writer.name("bearingAcc")
    nullableFloatAdapter.toJson(writer, value_.bearingAcc)
    writer.name("verticalAcc")
    nullableFloatAdapter.toJson(writer, value_.verticalAcc)
    writer.name("horizontalAcc")
    nullableFloatAdapter.toJson(writer, value_.horizontalAcc)
    writer.endObject()
  }

  /**
   * A capacity of 30 exactly fits "GeneratedJsonAdapter(Location)".
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Location").append(')') }
}
