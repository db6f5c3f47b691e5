/*
 * Reads and writes CarModeOptions as a JSON object keyed "avoid_ferries" and "avoid_tolls".
 * fromJson records in a bit mask which keys appeared. When both did, it calls the plain
 * constructor. Otherwise it calls the Kotlin defaults constructor, found once by reflection and
 * cached, so each absent key falls back to false. toJson always writes both keys.
 */
package net.zallerel.driver.base.api.order.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class CarModeOptionsJsonAdapter(moshi: Moshi) : JsonAdapter<CarModeOptions>() {
  @Volatile
  private var constructorRef: Constructor<CarModeOptions>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("avoid_ferries", "avoid_tolls")
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "avoidFerries")

  override fun toString(): String = "GeneratedJsonAdapter(CarModeOptions)"

  override fun fromJson(reader: JsonReader): CarModeOptions {
    reader.beginObject()
    var avoidFerries: Boolean? = false
    var avoidTolls: Boolean? = false
    // All bits start set, and reading a key clears its bit (1 for avoid_ferries, 2 for
    // avoid_tolls), so a bit still set marks a property left to its default.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so the name is skipped before its value.
          reader.skipValue()
        }
        0 -> {
          // A JSON null is rejected with an error naming both the property and the key.
          avoidFerries = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "avoidFerries", "avoid_ferries", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          avoidTolls = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "avoidTolls", "avoid_tolls", reader)
          mask0 = mask0 and 2.inv()
        }
      }
    }
    reader.endObject()
    return when {
      // Both keys give -1 & ~1 & ~2 = -4. With only avoid_ferries present, mask0 is -2, and its
      // set bit 2 makes avoidTolls default to false.
      mask0 == -4 -> CarModeOptions(
          avoidFerries = avoidFerries as Boolean,
          avoidTolls = avoidTolls as Boolean
      )
      else -> {
        // Some fields were absent: let the defaults constructor fill them in.
        val localConstructor: Constructor<CarModeOptions> = this.constructorRef
            ?: CarModeOptions::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        localConstructor.newInstance(avoidFerries, avoidTolls, mask0, null)
      }
    }
  }

  override fun toJson(writer: JsonWriter,
      value_: CarModeOptions?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("avoid_ferries")
    booleanAdapter.toJson(writer, value_.avoidFerries)
    writer.name("avoid_tolls")
    booleanAdapter.toJson(writer, value_.avoidTolls)
    writer.endObject()
  }
}
