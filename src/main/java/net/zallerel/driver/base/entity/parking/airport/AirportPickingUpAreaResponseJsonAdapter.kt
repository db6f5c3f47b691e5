/*
 * Reads and writes AirportPickingUpAreaResponse as JSON through Moshi, handing each property to a
 * nested adapter fetched once from the Moshi instance at construction. fromJson records which of
 * the four keys appeared in a bit mask. If every key appeared it calls the primary constructor;
 * otherwise it calls a reflected constructor that fills defaults for the absent ones. toJson
 * writes all four names in a fixed order.
 */
package net.zallerel.driver.base.entity.parking.airport

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class AirportPickingUpAreaResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AirportPickingUpAreaResponse>() {
  /**
   * The order sets the indices that selectName returns: 0 is paginate, 1 is itemPort, 2 is lat and
   * 3 is lng.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("paginate", "itemPort", "lat",
      "lng")

  private val nullablePaginateResponseAdapter:
      JsonAdapter<AirportPickingUpAreaResponse.PaginateResponse?> =
      moshi.adapter(AirportPickingUpAreaResponse.PaginateResponse::class.java, emptySet(),
      "paginate")

  /**
   * The element type is nullable, so a JSON null inside the array becomes a null entry, which
   * toPlaces later skips.
   */
  private val nullableListOfNullableItemPortAdapter:
      JsonAdapter<List<AirportPickingUpAreaResponse.ItemPort?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      AirportPickingUpAreaResponse.ItemPort::class.java), emptySet(), "itemPort")

  /**
   * Serves both lat and lng; the boxed Double type lets a JSON null map to a Kotlin null.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "lat")

  /**
   * Filled by the first fromJson call that takes the defaults path and reused afterwards; it is
   * volatile so a value cached by one thread is visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<AirportPickingUpAreaResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(AirportPickingUpAreaResponse)"

  override fun fromJson(reader: JsonReader): AirportPickingUpAreaResponse {
    // Starts with every bit set, and each key read clears its own bit (bit 0 for paginate up to
    // bit 3 for lng), so a bit still set means that key never appeared.
    var mask0 = -1
    var paginate: AirportPickingUpAreaResponse.PaginateResponse? = null
    var itemPort: List<AirportPickingUpAreaResponse.ItemPort?>? = null
    var lat: Double? = null
    var lng: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are skipped, and a repeated key overwrites the earlier value while its bit
      // stays cleared.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          paginate = nullablePaginateResponseAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffe.toInt())
        }
        1 -> {
          itemPort = nullableListOfNullableItemPortAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffd.toInt())
        }
        2 -> {
          lat = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffb.toInt())
        }
        3 -> {
          lng = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffff7.toInt())
        }
      }
    }
    reader.endObject()
    // With all four keys present the mask equals 0xfffffff0 and the primary constructor runs; a
    // body with only "lat" leaves 0xfffffffb, so the else branch runs instead.
    return if (mask0 == 0xfffffff0.toInt()) {
      AirportPickingUpAreaResponse(
        paginate = paginate,
        itemPort = itemPort,
        lat = lat,
        lng = lng
      )
    } else {
      // Looks up the constructor that takes the four values plus an Int mask and a marker; set
      // bits in the mask make it use the declared defaults, which are null for all four.
      val localConstructor: Constructor<AirportPickingUpAreaResponse> =
          this.constructorRef ?: AirportPickingUpAreaResponse::class.java.getDeclaredConstructor(
              AirportPickingUpAreaResponse.PaginateResponse::class.java, List::class.java,
              Double::class.javaObjectType, Double::class.javaObjectType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          paginate,
          itemPort,
          lat,
          lng,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AirportPickingUpAreaResponse?) {
    // A null input is rejected here, so callers that need null output must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Null properties still pass through their adapters; whether they show up as JSON null depends
    // on the writer's serializeNulls setting.
    writer.name("paginate")
    nullablePaginateResponseAdapter.toJson(writer, value_.paginate)
    writer.name("itemPort")
    nullableListOfNullableItemPortAdapter.toJson(writer, value_.itemPort)
    writer.name("lat")
    nullableDoubleAdapter.toJson(writer, value_.lat)
    writer.name("lng")
    nullableDoubleAdapter.toJson(writer, value_.lng)
    writer.endObject()
  }
}
