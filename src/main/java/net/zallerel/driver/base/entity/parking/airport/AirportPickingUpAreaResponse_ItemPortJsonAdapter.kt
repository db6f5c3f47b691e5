/*
 * Converts ItemPort to and from JSON through Moshi, mapping snake_case keys such as geofence_id
 * and current_queue_size onto the Kotlin properties. Three nested adapters cover the seven fields:
 * one for strings, one for boxed Ints and one for the location list. fromJson tracks the keys it
 * sees in a bit mask, then picks either the direct constructor or the reflected one that applies
 * defaults. toJson writes all seven keys back under their JSON names.
 */
package net.zallerel.driver.base.entity.parking.airport

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import net.zallerel.driver.base.entity.Location

class AirportPickingUpAreaResponse_ItemPortJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AirportPickingUpAreaResponse.ItemPort>() {
  /**
   * A key's position here is the index selectName returns, and it matches the bit cleared in
   * mask0: id is 0 and locations is 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "geofence_id",
      "slot", "current_queue_size", "max_queue_size", "locations")

  /**
   * Reused for id, name and geofence_id.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * Uses the boxed Int type so a JSON null maps to null; reused for slot and both queue sizes.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "slot")

  /**
   * Elements are non-null Location values, unlike the nullable elements in the outer response's
   * port list.
   */
  private val nullableListOfLocationAdapter: JsonAdapter<List<Location>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Location::class.java), emptySet(),
      "locations")

  /**
   * Cached after the first lookup on the defaults path; it is volatile so other threads see the
   * stored constructor.
   */
  @Volatile
  private var constructorRef: Constructor<AirportPickingUpAreaResponse.ItemPort>? = null

  override fun toString(): String = "GeneratedJsonAdapter(AirportPickingUpAreaResponse.ItemPort)"

  override fun fromJson(reader: JsonReader): AirportPickingUpAreaResponse.ItemPort {
    // Bits 0 to 6 start set and are cleared one by one as their keys arrive.
    var mask0 = -1
    var id: String? = null
    var name: String? = null
    var geofenceId: String? = null
    var slot: Int? = null
    var currentQueueSize: Int? = null
    var maxQueueSize: Int? = null
    var locations: List<Location>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are skipped, and a key that appears twice keeps its last value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffe.toInt())
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffd.toInt())
        }
        2 -> {
          geofenceId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffb.toInt())
        }
        3 -> {
          slot = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffff7.toInt())
        }
        4 -> {
          currentQueueSize = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffef.toInt())
        }
        5 -> {
          maxQueueSize = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffdf.toInt())
        }
        6 -> {
          locations = nullableListOfLocationAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffbf.toInt())
        }
      }
    }
    reader.endObject()
    // 0xffffff80 means all seven low bits are cleared, so every key appeared, even if its value
    // was null. A port with only id and name leaves 0xfffffffc, which sends control to the
    // reflected constructor, and the five other properties take their null defaults.
    return if (mask0 == 0xffffff80.toInt()) {
      AirportPickingUpAreaResponse.ItemPort(
        id = id,
        name = name,
        geofenceId = geofenceId,
        slot = slot,
        currentQueueSize = currentQueueSize,
        maxQueueSize = maxQueueSize,
        locations = locations
      )
    } else {
      // The parameter types list the seven properties, then the Int mask and the marker; they must
      // match the declared constructor exactly, or getDeclaredConstructor throws
      // NoSuchMethodException.
      val localConstructor: Constructor<AirportPickingUpAreaResponse.ItemPort> =
          this.constructorRef ?:
          AirportPickingUpAreaResponse.ItemPort::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          id,
          name,
          geofenceId,
          slot,
          currentQueueSize,
          maxQueueSize,
          locations,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AirportPickingUpAreaResponse.ItemPort?) {
    // A null input is rejected here, so callers that need null output must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("geofence_id")
    nullableStringAdapter.toJson(writer, value_.geofenceId)
    // slot and the queue sizes are written as JSON numbers, unlike toItemPortEntity, which turns
    // them into strings.
    writer.name("slot")
    nullableIntAdapter.toJson(writer, value_.slot)
    writer.name("current_queue_size")
    nullableIntAdapter.toJson(writer, value_.currentQueueSize)
    writer.name("max_queue_size")
    nullableIntAdapter.toJson(writer, value_.maxQueueSize)
    writer.name("locations")
    nullableListOfLocationAdapter.toJson(writer, value_.locations)
    writer.endObject()
  }
}
