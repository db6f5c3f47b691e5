/*
 * Converts LocationObject to and from a JSON object with Moshi, using eighteen keys that mix
 * camelCase names such as horizontalAcc with snake_case ones such as stop_accept. fromJson reads
 * each recognised key into a local and clears one bit of an Int mask per key. It then calls the
 * plain constructor when every key was seen, or a reflectively found Kotlin defaults constructor,
 * cached in constructorRef, that fills absent properties from their declared defaults. toJson
 * writes all eighteen keys in a fixed order through per-type delegate adapters that are built once
 * in the constructor and shared.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

@Suppress("NAME_SHADOWING")
class LocationObjectJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LocationObject>() {
  /**
   * The position of each key here is the index selectName returns, so it must line up with the
   * branches in fromJson and with the bit each branch clears (index n clears bit 1 shl n); adding
   * or reordering a key means updating all three.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lat", "lng", "speed", "bearing",
      "horizontalAcc", "time", "timeDelta", "speedAcc", "bearingAcc", "verticalAcc", "status",
      "stop_accept", "vehicle_model", "sap_contract_type", "enabled_addons", "available_addons",
      "enabled_services", "available_services")

  /**
   * One delegate per Java type is shared by every key of that type, for example this one by lat
   * and lng; the boxed javaObjectType lets it read and write JSON null.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "lat")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "speed")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "time")

  /**
   * Built on the primitive float type, unlike nullableFloatAdapter, because timeDelta is the one
   * non-nullable scalar; fromJson still guards its result against null.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "timeDelta")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "stopAccept")

  /**
   * Serves all four list keys; a JSON null for any of them aborts the parse instead of storing
   * null.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "enabledAddons")

  @Volatile
  private var constructorRef: Constructor<LocationObject>? = null

  override fun toString(): String = "GeneratedJsonAdapter(LocationObject)"

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): LocationObject {
    // Each local starts null (timeDelta at 0f because it is non-nullable); for a key that never
    // appears, the value passed is ignored because its mask bit stays set and the defaults
    // constructor substitutes the declared default.
    var lat: Double? = null
    var lng: Double? = null
    var speed: Float? = null
    var bearing: Float? = null
    var horizontalAcc: Float? = null
    var time: String? = null
    var timeDelta: Float = 0f
    var speedAcc: Float? = null
    var bearingAcc: Float? = null
    var verticalAcc: Float? = null
    var status: String? = null
    var stopAccept: Boolean? = null
    var vehicleModel: String? = null
    var sapContractType: String? = null
    var enabledAddons: List<String>? = null
    var availableAddons: List<String>? = null
    var enabledServices: List<String>? = null
    var availableServices: List<String>? = null
    // All 32 bits start set; reading option index n clears bit n, so after the loop any set bit
    // among the low 18 marks a property absent from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          lat = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          lng = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          speed = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          bearing = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          horizontalAcc = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          time = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          // A JSON null here throws a JsonDataException that names both the property and the key,
          // leaving the reader partway through the object.
          timeDelta = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeDelta",
              "timeDelta", reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          speedAcc = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          bearingAcc = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          verticalAcc = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          stopAccept = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          vehicleModel = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          sapContractType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          enabledAddons = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabledAddons",
              "enabled_addons", reader)
          mask0 = mask0 and 0x4000.inv()
        }
        15 -> {
          availableAddons = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("availableAddons",
              "available_addons", reader)
          mask0 = mask0 and 0x8000.inv()
        }
        16 -> {
          enabledServices = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabledServices",
              "enabled_services", reader)
          mask0 = mask0 and 0x10000.inv()
        }
        17 -> {
          availableServices = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("availableServices",
              "available_services", reader)
          mask0 = mask0 and 0x20000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The low 18 bits are all clear only when every key was present; for example, a document with
    // just lat and lng leaves 0xfffffffc, which fails this test and takes the reflective path.
    if (mask0 == 0xfffc0000.toInt()) {
      // The list casts hold because reaching this branch means each list key was read and passed
      // its non-null check.
      @Suppress("UNCHECKED_CAST")
      return LocationObject(
          lat = lat, 
          lng = lng, 
          speed = speed, 
          bearing = bearing, 
          horizontalAcc = horizontalAcc, 
          time = time, 
          timeDelta = timeDelta, 
          speedAcc = speedAcc, 
          bearingAcc = bearingAcc, 
          verticalAcc = verticalAcc, 
          status = status, 
          stopAccept = stopAccept, 
          vehicleModel = vehicleModel, 
          sapContractType = sapContractType, 
          enabledAddons = enabledAddons as List<String>, 
          availableAddons = availableAddons as List<String>, 
          enabledServices = enabledServices as List<String>, 
          availableServices = availableServices as List<String>
      )
    } else {
      @Suppress("ReplaceJavaStaticMethodWithKotlinAnalog")
      var localConstructor: Constructor<LocationObject>? = this.constructorRef
      if (localConstructor == null) {
        // The parameter types must match LocationObject's primary constructor in order: primitive
        // float for timeDelta, java.util.List for the four lists, then the Int mask and
        // DefaultConstructorMarker. If that constructor changes, this list must change too, or the
        // lookup throws NoSuchMethodException on the first parse that is missing a key.
        localConstructor = LocationObject::class.java.getDeclaredConstructor(Double::class.javaObjectType,
            Double::class.javaObjectType, Float::class.javaObjectType, Float::class.javaObjectType,
            Float::class.javaObjectType, String::class.java, Float::class.java,
            Float::class.javaObjectType, Float::class.javaObjectType, Float::class.javaObjectType,
            String::class.java, Boolean::class.javaObjectType, String::class.java, String::class.java,
            MutableList::class.java, MutableList::class.java, MutableList::class.java,
            MutableList::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
        this.constructorRef = localConstructor
      }
      // Passing mask0 makes every still-set bit select that parameter's declared default instead
      // of the local value; the trailing null fills the marker slot.
      return localConstructor.newInstance(
          lat, 
          lng, 
          speed, 
          bearing, 
          horizontalAcc, 
          time, 
          timeDelta, 
          speedAcc, 
          bearingAcc, 
          verticalAcc, 
          status, 
          stopAccept, 
          vehicleModel, 
          sapContractType, 
          enabledAddons, 
          availableAddons, 
          enabledServices, 
          availableServices,
          mask0,
          null
      )
    }
  }

  /**
   * Writes every property, null or not, in the same order as options; the writer's serializeNulls
   * setting decides whether a null becomes JSON null or drops its key.
   */
  override fun toJson(writer: JsonWriter, value_: LocationObject?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lat")
    nullableDoubleAdapter.toJson(writer, value_.lat)
    writer.name("lng")
    nullableDoubleAdapter.toJson(writer, value_.lng)
    writer.name("speed")
    nullableFloatAdapter.toJson(writer, value_.speed)
    writer.name("bearing")
    nullableFloatAdapter.toJson(writer, value_.bearing)
    writer.name("horizontalAcc")
    nullableFloatAdapter.toJson(writer, value_.horizontalAcc)
    writer.name("time")
    nullableStringAdapter.toJson(writer, value_.time)
    writer.name("timeDelta")
    floatAdapter.toJson(writer, value_.timeDelta)
    writer.name("speedAcc")
    nullableFloatAdapter.toJson(writer, value_.speedAcc)
    writer.name("bearingAcc")
    nullableFloatAdapter.toJson(writer, value_.bearingAcc)
    writer.name("verticalAcc")
    nullableFloatAdapter.toJson(writer, value_.verticalAcc)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("stop_accept")
    nullableBooleanAdapter.toJson(writer, value_.stopAccept)
    writer.name("vehicle_model")
    nullableStringAdapter.toJson(writer, value_.vehicleModel)
    writer.name("sap_contract_type")
    nullableStringAdapter.toJson(writer, value_.sapContractType)
    writer.name("enabled_addons")
    listOfStringAdapter.toJson(writer, value_.enabledAddons)
    writer.name("available_addons")
    listOfStringAdapter.toJson(writer, value_.availableAddons)
    writer.name("enabled_services")
    listOfStringAdapter.toJson(writer, value_.enabledServices)
    writer.name("available_services")
    listOfStringAdapter.toJson(writer, value_.availableServices)
    writer.endObject()
  }
}
