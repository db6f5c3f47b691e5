/*
 * Converts JSON objects to and from AvailableService.Service, mapping sixteen snake_case keys to
 * the class's properties. fromJson walks the object once and dispatches each key by its index in
 * options to a typed delegate adapter obtained from Moshi. Each key it reads clears one bit of a
 * 16-bit mask. After the object closes, that mask decides between calling the primary constructor
 * directly and calling a reflective constructor that fills in Kotlin defaults for the keys that
 * were absent. toJson writes the same keys in the same order using the same delegates. The nested
 * area, icon and list types are handled by whatever adapters Moshi supplies for them.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import net.zallerel.driver.base.entity.AvailableService.Service
import com.squareup.moshi.internal.Util

class AvailableService_ServiceJsonAdapter(moshi: Moshi) : JsonAdapter<Service>() {
  /**
   * The position of each name is the branch index in fromJson and also the bit it clears (index n
   * clears bit n), so any change to this list has to be matched in both places.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "ordering",
      "available_pickup_areas", "available_dropoff_areas", "display_name", "service_type",
      "icon_url", "description", "available_areas", "map_icon_3d", "scheduling_enabled",
      "enable", "description_url", "short_description", "travel_mode", "vehicle_models")

  /**
   * Shared by id and ordering; the last argument only names a property for Moshi's error messages.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  /**
   * Built for List<AvailablePickupAreas>; Moshi picks the element adapter by the element class,
   * and a JSON null for the whole list gives null.
   */
  private val nullableListOfAvailablePickupAreasAdapter:
      JsonAdapter<List<Service.AvailablePickupAreas?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Service.AvailablePickupAreas::class.java), emptySet(), "availablePickupAreas")

  private val nullableListOfAvailableDropoffAreasAdapter:
      JsonAdapter<List<Service.AvailableDropoffAreas?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Service.AvailableDropoffAreas::class.java), emptySet(), "availableDropoffAreas")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "displayName")

  private val nullableListOfAvailableAreasAdapter:
      JsonAdapter<List<Service.AvailableAreas?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Service.AvailableAreas::class.java), emptySet(), "availableAreas")

  private val nullableMapIcon3dAdapter: JsonAdapter<Service.MapIcon3d?> =
      moshi.adapter(Service.MapIcon3d::class.java, emptySet(), "mapIcon3d")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "schedulingEnabled")

  /**
   * Used only for vehicle_models; the elements are declared nullable, so null entries inside the
   * array are kept.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "vehicleModels")

  /**
   * Volatile so a constructor stored by one thread is seen by others; if two threads reach the
   * lookup together, each may look it up and store its own result.
   */
  @Volatile
  private var constructorRef: Constructor<Service>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(AvailableService.Service)") }

  override fun fromJson(reader: JsonReader): Service {
    var serviceId: Int? = null
    var ordering: Int? = null
    var availablePickupAreas:
        List<Service.AvailablePickupAreas?>? =
        null
    var availableDropoffAreas:
        List<Service.AvailableDropoffAreas?>? =
        null
    var displayName: String? = null
    var serviceType: String? = null
    var iconUrl: String? = null
    var description: String? = null
    var availableAreas: List<Service.AvailableAreas?>? = null
    var mapIcon3d: Service.MapIcon3d? = null
    var schedulingEnabled: Boolean? = null
    var enable: Boolean? = null
    var descriptionUrl: String? = null
    var shortDescription: String? = null
    var travelMode: String? = null
    var vehicleModels: List<String?>? = null
    // All 32 bits start set; the branches below clear only bits 0 through 15, so bits 16 to 31
    // stay set on every path.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          serviceId = this.nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          ordering = this.nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          // The whole list is decoded here before the loop moves on, so a bad element aborts the
          // entire fromJson call.
          availablePickupAreas =
            this.nullableListOfAvailablePickupAreasAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          availableDropoffAreas =
            this.nullableListOfAvailableDropoffAreasAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          displayName = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          serviceType = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          iconUrl = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          description = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          availableAreas = this.nullableListOfAvailableAreasAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          mapIcon3d = this.nullableMapIcon3dAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          schedulingEnabled = this.nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          enable = this.nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          descriptionUrl = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          shortDescription = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          travelMode = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000.inv()
        }
        15 -> {
          vehicleModels = this.nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8000.inv()
        }
        -1 -> {
          // Unknown keys are discarded along with their values, however deeply they nest, so extra
          // fields sent by the server do not break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All properties read: primary constructor; otherwise the synthetic defaults constructor.
    return if (mask0 == -65536) {
      // Reached only when all sixteen keys appeared: -1 with bits 0 through 15 cleared is
      // 0xFFFF0000, which is -65536. A key that appears twice also counts once here, and its later
      // value wins.
      Service(
          id = serviceId,
          ordering = ordering,
          availablePickupAreas = availablePickupAreas,
          availableDropoffAreas = availableDropoffAreas,
          displayName = displayName,
          serviceType = serviceType,
          iconUrl = iconUrl,
          description = description,
          availableAreas = availableAreas,
          mapIcon3d = mapIcon3d,
          schedulingEnabled = schedulingEnabled,
          enable = enable,
          descriptionUrl = descriptionUrl,
          shortDescription = shortDescription,
          travelMode = travelMode,
          vehicleModels = vehicleModels
      )
    } else {
      // The parameter types must match Service's primary constructor in order and type, followed
      // by the Int mask and the marker; if a property is added, removed or retyped without
      // updating this list, the lookup throws NoSuchMethodException.
      val localConstructor = this.constructorRef ?: Service::class.java.getDeclaredConstructor(
          Int::class.javaObjectType, Int::class.javaObjectType, List::class.java, List::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          List::class.java, Service.MapIcon3d::class.java, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also {
        this.constructorRef = it
      }
      // Example: if only display_name is missing, the mask is -65536 or 0x10 = -65520, so only
      // parameter 4 takes its default value and every other argument is used as passed; the final
      // null fills the marker parameter.
      localConstructor.newInstance(
          serviceId,
          ordering,
          availablePickupAreas,
          availableDropoffAreas,
          displayName,
          serviceType,
          iconUrl,
          description,
          availableAreas,
          mapIcon3d,
          schedulingEnabled,
          enable,
          descriptionUrl,
          shortDescription,
          travelMode,
          vehicleModels,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Service?) {
    // Null input throws instead of writing JSON null; callers that need nulls use the nullSafe
    // wrapper the message names.
    if(value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null; with JsonWriter's default settings a name
    // followed by a null value is left out of the output.
    writer.beginObject()
    writer.name("id")
    this.nullableIntAdapter.toJson(writer, value_.id)
    writer.name("ordering")
    this.nullableIntAdapter.toJson(writer, value_.ordering)
    writer.name("available_pickup_areas")
    this.nullableListOfAvailablePickupAreasAdapter.toJson(writer, value_.availablePickupAreas)
    writer.name("available_dropoff_areas")
    this.nullableListOfAvailableDropoffAreasAdapter.toJson(writer, value_.availableDropoffAreas)
    writer.name("display_name")
    this.nullableStringAdapter.toJson(writer, value_.displayName)
    writer.name("service_type")
    this.nullableStringAdapter.toJson(writer, value_.serviceType)
    writer.name("icon_url")
    this.nullableStringAdapter.toJson(writer, value_.iconUrl)
    writer.name("description")
    this.nullableStringAdapter.toJson(writer, value_.description)
    writer.name("available_areas")
    this.nullableListOfAvailableAreasAdapter.toJson(writer, value_.availableAreas)
    writer.name("map_icon_3d")
    this.nullableMapIcon3dAdapter.toJson(writer, value_.mapIcon3d)
    writer.name("scheduling_enabled")
    this.nullableBooleanAdapter.toJson(writer, value_.schedulingEnabled)
    writer.name("enable")
    this.nullableBooleanAdapter.toJson(writer, value_.enable)
    writer.name("description_url")
    this.nullableStringAdapter.toJson(writer, value_.descriptionUrl)
    writer.name("short_description")
    this.nullableStringAdapter.toJson(writer, value_.shortDescription)
    writer.name("travel_mode")
    this.nullableStringAdapter.toJson(writer, value_.travelMode)
    writer.name("vehicle_models")
    this.nullableListOfStringAdapter.toJson(writer, value_.vehicleModels)
    writer.endObject()
  }
}
