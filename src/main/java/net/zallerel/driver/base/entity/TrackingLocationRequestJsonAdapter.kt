/*
 * Converts TrackingLocationRequest to and from Moshi JSON objects with the keys id, device_id and
 * locations. fromJson accepts the keys in any order and records which ones appeared in a bit mask.
 * If all three appeared, it calls the primary constructor. Otherwise it calls a cached reflective
 * defaults constructor, so missing properties take their declared defaults. toJson writes all
 * three keys in a fixed order.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * @see net.zallerel.driver.base.entity.TrackingLocationRequest
 */
class TrackingLocationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<TrackingLocationRequest>() {
  /**
   * The key order here fixes the indexes that selectName returns, and the when branches and mask
   * bits in fromJson must match them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "device_id", "locations")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableListOfLocationObjectAdapter: JsonAdapter<List<LocationObject>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LocationObject::class.java), emptySet(), "locations")

  @Volatile
  private var constructorRef: Constructor<TrackingLocationRequest>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("TrackingLocationRequest").append(')')
    }

  override fun fromJson(reader: JsonReader): TrackingLocationRequest {
    var id: String? = null
    var device_id: String? = null
    var locations: List<LocationObject>? = null
    // Every bit starts set, and each branch clears its own bit even when the value is JSON null,
    // so an explicit null overrides the default; for example {"id":"a","locations":[]} clears bits
    // 0 and 2, leaving -6.
    var mask0 = -1
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          device_id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          locations = nullableListOfLocationObjectAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8 is -1 with the low three bits cleared, meaning every key was seen.
    if (mask0 == -8) {
      @Suppress("UNCHECKED_CAST")
      return TrackingLocationRequest(
        id = id,
        device_id = device_id,
        locations = locations
      )
    } else {
      var constructorRef = this.constructorRef
      if (constructorRef == null) {
        @Suppress("UNCHECKED_CAST") constructorRef =
            TrackingLocationRequest::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        )
        this@TrackingLocationRequestJsonAdapter.constructorRef = constructorRef
      }
      return constructorRef.newInstance(
          id, device_id, locations, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: TrackingLocationRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)

    writer.name("device_id")
    nullableStringAdapter.toJson(writer, value_.device_id)

    writer.name("locations")
    nullableListOfLocationObjectAdapter.toJson(writer, value_.locations)

    writer.endObject()
  }
}
