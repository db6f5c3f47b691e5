/*
 * Reads and writes Steps as a JSON object with five snake_case keys. It uses one nullable
 * list-of-Double adapter for end and start and one nullable Double adapter for the three numbers.
 * fromJson records in a bit mask which keys it saw, then calls the Steps constructor with all five
 * values. If any key was missing, it uses the reflective defaults constructor instead, so the data
 * class defaults apply. toJson always emits the five names in declaration order.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class StepsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Steps>() {
  /**
   * Index order here fixes the mask bits: end 1, start 2, distance 4, duration_seconds 8,
   * geometry_offset 0x10.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("end",
      "start",
      "distance",
      "duration_seconds",
      "geometry_offset")

  private val nullableListOfDoubleAdapter: JsonAdapter<List<Double>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Double::class.javaObjectType),
      emptySet(), "end")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "distance")

  @Volatile
  private var constructorRef: Constructor<Steps>? = null


  override fun toString(): String = buildString(27) { append("GeneratedJsonAdapter(Steps)") }

  override fun fromJson(reader: JsonReader): Steps? {
      reader.beginObject()
      var end: List<Double>? = null
      var start: List<Double>? = null
      var distance: Double? = null
      var durationSeconds: Double? = null
      var geometryOffset: Double? = null
      // A key given as JSON null still clears its bit, so {"end": null} yields end = null, while
      // an absent end yields the default emptyList().
      var mask0 = -1
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
            // end
            end = nullableListOfDoubleAdapter.fromJson(reader)
            mask0 = mask0 and 1.inv()
          }
          1 -> {
            // start
            start = nullableListOfDoubleAdapter.fromJson(reader)
            mask0 = mask0 and 2.inv()
          }
          2 -> {
            // distance
            distance = nullableDoubleAdapter.fromJson(reader)
            mask0 = mask0 and 4.inv()
          }
          3 -> {
            // durationSeconds
            durationSeconds = nullableDoubleAdapter.fromJson(reader)
            mask0 = mask0 and 8.inv()
          }
          4 -> {
            // geometryOffset
            geometryOffset = nullableDoubleAdapter.fromJson(reader)
            mask0 = mask0 and 0x10.inv()
          }
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // Example: a payload with only distance gives mask0 = -1 and ~4 = -5, which is not ~31, so
      // the else branch runs and end, start, durationSeconds and geometryOffset take their
      // defaults.
      return if (mask0 == 31.inv()) {
        Steps(
          end = end,
          start = start,
          distance = distance,
          durationSeconds = durationSeconds,
          geometryOffset = geometryOffset
        )
      } else {
        // The synthetic constructor takes the five values, then the mask, where a set bit means
        // use the default, and a marker passed as null.
        val localConstructor: Constructor<Steps> = this.constructorRef ?:
            Steps::class.java.getDeclaredConstructor(List::class.java, List::class.java, Double::class.javaObjectType,
            Double::class.javaObjectType, Double::class.javaObjectType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
        localConstructor.newInstance(
          end,
          start,
          distance,
          durationSeconds,
          geometryOffset,
          mask0,
          null
        )
      }
  }

  override fun toJson(writer: JsonWriter, value: Steps?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("end")
    nullableListOfDoubleAdapter.toJson(writer, value.end)

    writer.name("start")
    nullableListOfDoubleAdapter.toJson(writer, value.start)

    writer.name("distance")
    nullableDoubleAdapter.toJson(writer, value.distance)

    writer.name("duration_seconds")
    nullableDoubleAdapter.toJson(writer, value.durationSeconds)

    writer.name("geometry_offset")
    nullableDoubleAdapter.toJson(writer, value.geometryOffset)

    writer.endObject()
  }
}
