/*
 * Serializes Place to and from a JSON object with eight keys: text fields, Double coordinates, two
 * lists of Place.Detail.Attribute and a nested ItemPort. fromJson dispatches each recognized name
 * to the matching sub-adapter and records its presence in a bitmask. The bitmask decides whether
 * Place is built directly or through the Kotlin defaults constructor, which is looked up once and
 * cached. toJson writes all eight keys in the same order, delegating nested values to their
 * adapters.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import net.zallerel.driver.base.entity.parking.airport.AirportPickingUpAreaResponse

class PlaceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Place>() {
    /**
     * Indices here drive both the when branches and the mask bits. "itemPort" is matched exactly
     * as written, in camel case, unlike the other keys.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "label", "place_id", 
        "latitude", "longitude", "place_attributes", "dynamic_attributes", "itemPort")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    /**
     * Used for both latitude and longitude.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "latitude")

    /**
     * The element type is passed through a parameterized List type so Moshi can pick an adapter
     * for Attribute. place_attributes and dynamic_attributes share this instance.
     */
    private val nullableListOfAttributeAdapter: JsonAdapter<List<Place.Detail.Attribute>?> = 
        moshi.adapter(Types.newParameterizedType(List::class.java, Place.Detail.Attribute::class.java),
        emptySet(), "placeAttributes")

    /**
     * Delegates the whole nested itemPort object to whatever adapter Moshi supplies for ItemPort.
     */
    private val nullableItemPortAdapter: JsonAdapter<AirportPickingUpAreaResponse.ItemPort?> =
        moshi.adapter(AirportPickingUpAreaResponse.ItemPort::class.java, emptySet(), "itemPort")

    /**
     * Set on the first read that lacks some key and reused by later reads.
     */
    @Volatile
    private var constructorRef: Constructor<Place>? = null

    /**
     * 27 is the exact length: 21 prefix characters, 5 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(")
        append("Place")
        append(')')
    }

    override fun fromJson(reader: JsonReader): Place {
        var name: String? = null
        var label: String? = null
        var place_id: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var place_attributes: List<Place.Detail.Attribute>? = null
        var dynamic_attributes: List<Place.Detail.Attribute>? = null
        var itemPort: AirportPickingUpAreaResponse.ItemPort? = null
        // One bit per key in options order. Reading a key, even one holding JSON null, clears its
        // bit, and a bit still set later marks a missing key.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    place_id = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    latitude = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    longitude = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    place_attributes = nullableListOfAttributeAdapter.fromJson(reader)
                    mask = mask and (1 shl 5).inv()
                }
                6 -> {
                    dynamic_attributes = nullableListOfAttributeAdapter.fromJson(reader)
                    mask = mask and (1 shl 6).inv()
                }
                7 -> {
                    itemPort = nullableItemPortAdapter.fromJson(reader)
                    mask = mask and (1 shl 7).inv()
                }
            }
        }
        reader.endObject()
        // This matches only when all eight low bits were cleared, that is, when every key was
        // present.
        if (mask == 0xFFFFFF00.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return Place(
                name,
                label,
                place_id,
                latitude,
                longitude,
                place_attributes,
                dynamic_attributes,
                itemPort,
            )
        } else {
            // The list parameters are looked up as raw List because generic types are erased at
            // runtime. The parameter types must match the constructor's order or the lookup
            // throws.
            val localConstructor: Constructor<Place> = this.constructorRef ?:
                Place::class.java.getDeclaredConstructor(String::class.java, String::class.java, 
                        String::class.java, Double::class.javaObjectType, Double::class.javaObjectType, 
                        List::class.java, List::class.java, AirportPickingUpAreaResponse.ItemPort::class.java,
                        Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                    .also { this.constructorRef = it }
            // mask tells the constructor which arguments to replace with defaults. For example,
            // with only name, latitude and longitude present, it ends as 0xFFFFFFE6, so five
            // arguments are replaced.
            return localConstructor.newInstance(
                name,
                label,
                place_id,
                latitude,
                longitude,
                place_attributes,
                dynamic_attributes,
                itemPort,
                mask,
                null
            )
        }
    }

    /**
     * Writing a null Place throws instead of emitting JSON null. Wrapping the adapter with
     * nullSafe handles that case.
     */
    override fun toJson(writer: JsonWriter, value_: Place?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("place_id")
        nullableStringAdapter.toJson(writer, value_.placeId)
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value_.longitude)
        writer.name("place_attributes")
        nullableListOfAttributeAdapter.toJson(writer, value_.placeAttributes)
        writer.name("dynamic_attributes")
        nullableListOfAttributeAdapter.toJson(writer, value_.dynamicAttributes)
        // A null itemPort is written as a null value, while a non-null one is written as a nested
        // object by its own adapter.
        writer.name("itemPort")
        nullableItemPortAdapter.toJson(writer, value_.itemPort)
        writer.endObject()
    }
}
