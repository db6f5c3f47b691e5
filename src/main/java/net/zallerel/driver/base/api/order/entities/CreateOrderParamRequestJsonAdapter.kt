/*
 * Converts CreateOrderParamRequest to and from a JSON object keyed "service_id", "service_type"
 * and "points". Each place in the list goes through the PlaceParamRequest adapter that Moshi
 * resolves for the parameterized List type. fromJson tracks in a bit mask which keys appeared.
 * With all three present it uses the plain constructor; otherwise a cached reflective call to the
 * Kotlin defaults constructor fills the rest.
 */
package net.zallerel.driver.base.api.order.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class CreateOrderParamRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CreateOrderParamRequest>() {
  @Volatile
  private var constructorRef: Constructor<CreateOrderParamRequest>? = null

  /**
   * The order of these names fixes the index selectName returns and the bit each branch clears: 0
   * clears bit 1, 1 clears bit 2 and 2 clears bit 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("service_id", "service_type",
      "points")
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "serviceId")
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "serviceType")
  private val nullableListOfPlaceParamRequestAdapter:
      JsonAdapter<List<CreateOrderParamRequest.PlaceParamRequest>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CreateOrderParamRequest.PlaceParamRequest::class.java),
          emptySet(), "points")

  override fun toString(): String = "GeneratedJsonAdapter(CreateOrderParamRequest)"

  override fun fromJson(reader: JsonReader): CreateOrderParamRequest {
    reader.beginObject()
    var serviceId: Int? = null
    var serviceType: String? = null
    var points: List<CreateOrderParamRequest.PlaceParamRequest>? = null
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          serviceId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          serviceType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          // An explicit "points": null still clears bit 4, so the result holds null rather than
          // the default empty list; only a missing key yields the empty list.
          points = nullableListOfPlaceParamRequestAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
      }
    }
    reader.endObject()
    return when {
      // All three keys give -1 & ~7 = -8. A body missing only "service_type" leaves -6, whose set
      // bit 2 makes serviceType take its default null.
      mask0 == -8 -> CreateOrderParamRequest(
          serviceId = serviceId,
          serviceType = serviceType,
          points = points
      )
      else -> {
        // Some fields were absent: let the defaults constructor fill them in.
        val localConstructor: Constructor<CreateOrderParamRequest> = this.constructorRef
            ?: CreateOrderParamRequest::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                String::class.java, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Arguments follow the constructor's parameter order, then the mask, then null for the
        // marker parameter that tells this constructor apart from the primary one.
        localConstructor.newInstance(serviceId, serviceType, points, mask0, null)
      }
    }
  }

  override fun toJson(writer: JsonWriter,
      value_: CreateOrderParamRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is handed to the writer, nulls included; whether a null pair reaches the
    // output depends on the writer's serialize-nulls setting.
    writer.beginObject()
    writer.name("service_id")
    nullableIntAdapter.toJson(writer, value_.serviceId)
    writer.name("service_type")
    nullableStringAdapter.toJson(writer, value_.serviceType)
    writer.name("points")
    nullableListOfPlaceParamRequestAdapter.toJson(writer, value_.points)
    writer.endObject()
  }
}
