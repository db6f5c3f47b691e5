/*
 * Converts one order place to and from a JSON object with seven keys. Two shared adapters do the
 * value work: one for the five string properties and one for latitude and longitude. fromJson
 * clears one mask bit per key it sees. Unless all seven appeared, it builds the place through the
 * Kotlin defaults constructor, found by reflection and cached in constructorRef, so missing keys
 * take their declared defaults.
 */
package net.zallerel.driver.base.api.order.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class CreateOrderParamRequest_PlaceParamRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateOrderParamRequest.PlaceParamRequest>() {
  @Volatile
  private var constructorRef: Constructor<CreateOrderParamRequest.PlaceParamRequest>? = null

  /**
   * Position in this list is the index selectName returns, and it decides the bit each branch
   * clears, from 1 for "name" up to 0x40 for "type".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "latitude", "longitude",
      "address", "place_id", "short_address", "type")
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "latitude")

  override fun toString(): String = "GeneratedJsonAdapter(CreateOrderParamRequest.PlaceParamRequest)"

  override fun fromJson(reader: JsonReader): CreateOrderParamRequest.PlaceParamRequest {
    reader.beginObject()
    var name: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var address: String? = null
    var placeId: String? = null
    var shortAddress: String? = null
    // This initial null never reaches the object: a read value replaces it, and when "type" is
    // absent its set bit makes the defaults constructor use "PICK UP".
    var type: String? = null
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          latitude = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          longitude = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          address = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          placeId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          shortAddress = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          // An explicit "type": null still clears bit 0x40, so the place keeps type null instead
          // of "PICK UP".
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
      }
    }
    reader.endObject()
    return when {
      // Seven keys clear bits 1 through 0x40, which sum to 127, so the mask is -1 - 127 = -128. A
      // body without "place_id" and "type" leaves -128 | 0x10 | 0x40 = -48, so those two take
      // their defaults.
      mask0 == -128 -> CreateOrderParamRequest.PlaceParamRequest(
          name = name,
          latitude = latitude,
          longitude = longitude,
          address = address,
          placeId = placeId,
          shortAddress = shortAddress,
          type = type
      )
      else -> {
        // Some fields were absent: let the defaults constructor fill them in.
        val localConstructor: Constructor<CreateOrderParamRequest.PlaceParamRequest> = this.constructorRef
            ?: CreateOrderParamRequest.PlaceParamRequest::class.java.getDeclaredConstructor(String::class.java,
                Double::class.javaObjectType, Double::class.javaObjectType, String::class.java,
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The seven values go in declaration order, followed by the mask and null for the marker
        // parameter.
        localConstructor.newInstance(name, latitude, longitude, address, placeId, shortAddress, type,
            mask0, null)
      }
    }
  }

  override fun toJson(writer: JsonWriter,
      value_: CreateOrderParamRequest.PlaceParamRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in a fixed order and every property is written, so a null latitude reaches
    // the writer as a null value.
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("latitude")
    nullableDoubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    nullableDoubleAdapter.toJson(writer, value_.longitude)
    writer.name("address")
    nullableStringAdapter.toJson(writer, value_.address)
    writer.name("place_id")
    nullableStringAdapter.toJson(writer, value_.placeId)
    writer.name("short_address")
    nullableStringAdapter.toJson(writer, value_.shortAddress)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
