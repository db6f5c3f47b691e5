/*
 * Converts WayRequest to and from JSON with Moshi. fromJson records the seven keys it reads in a
 * bit mask, then calls the primary constructor when all were present or Kotlin's defaults
 * constructor otherwise. As a result, an absent key takes WayRequest's declared default, while a
 * key given as null takes null, except departure and destination, which may be absent but never
 * null. toJson writes all seven keys in a fixed order.
 */
package net.zallerel.driver.base.api.order.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WayRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WayRequest>() {
    /**
     * Index order here fixes the when branches and mask bits in fromJson and must match the
     * constructor's parameter order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("departure", "destination",
        "waypoints", "car_mode_options", "show_step", "departure_time", "travel_mode")

    /**
     * Serves both departure and destination; MutableList::class.java is java.util.List at runtime,
     * the same class as List.
     */
    private val listOfDoubleAdapter: JsonAdapter<List<Double>> =
        moshi.adapter(Types.newParameterizedType(
        MutableList::class.java,
        Double::class.javaObjectType), emptySet(), "departure")

    private val nullableListOfListOfDoubleAdapter: JsonAdapter<List<List<Double>>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(
        List::class.java, Double::class.javaObjectType)), emptySet(), "waypoints")

    private val nullableCarModeOptionsAdapter: JsonAdapter<CarModeOptions?> =
        moshi.adapter(CarModeOptions::class.java, emptySet(), "carModeOptions")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showStep")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "departureTime")

    /**
     * The cached defaults constructor, found once by reflection; volatile so the stored reference
     * is visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<WayRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(WayRequest)"

    override fun fromJson(reader: JsonReader): WayRequest {
        var departure: List<Double>? = null
        var destination: List<Double>? = null
        var waypoints: List<List<Double>>? = null
        var carModeOptions: CarModeOptions? = null
        var showStep: Boolean? = null
        var departureTime: String? = null
        var travelMode: String? = null
        // All bits start set; reading a key clears bit 1 shl its index, leaving set bits only for
        // keys that need their default.
        var mask  = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for departure throws an error naming the field and
                    // reader position, while an absent departure later becomes an empty list.
                    departure = listOfDoubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "departure", "departure", reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    destination = listOfDoubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "destination", "destination", reader)
                    mask = mask and 0x00000002.inv()
                }
                2 ->  {
                    // A present null clears the bit, so waypoints becomes null; only an absent key
                    // gets the default empty list. carModeOptions and showStep behave the same
                    // way.
                    waypoints = nullableListOfListOfDoubleAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    carModeOptions = nullableCarModeOptionsAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    showStep = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }
                5 -> {
                    departureTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000020.inv()
                }
                6 -> {
                    travelMode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000040.inv()
                }
                -1 -> {
                    // For an unknown key, the name and value are skipped and the mask is
                    // unchanged.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // 0xffffff80 means the low seven bits are clear, so every key was read. For JSON with only
        // departure and destination, the mask is 0xfffffffc, and the defaults constructor supplies
        // empty waypoints, new car options, showStep true and null for both strings.
        return if (mask == 0xffffff80.toInt()) {
            WayRequest(
                departure = departure as List<Double>,
                destination = destination as List<Double>,
                waypoints = waypoints,
                carModeOptions = carModeOptions,
                showStep = showStep,
                departureTime = departureTime,
                travelMode = travelMode,
            )
        } else {
            val localConstructor: Constructor<WayRequest> = this.constructorRef ?:
                WayRequest::class.java.getDeclaredConstructor(List::class.java, List::class.java,
                    List::class.java, CarModeOptions::class.java, Boolean::class.javaObjectType,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                }
            // The mask tells Kotlin which parameters to replace with declared defaults; the
            // trailing null fills the constructor-marker slot.
            localConstructor.newInstance(
                departure,
                destination,
                waypoints,
                carModeOptions,
                showStep,
                departureTime,
                travelMode,
                mask,
                null)
        }
    }

    /**
     * Throws for a null WayRequest; wrap the adapter with nullSafe() to write JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value_: WayRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }

        writer.beginObject()
        writer.name("departure")
        listOfDoubleAdapter.toJson(writer, value_.departure)

        writer.name("destination")
        listOfDoubleAdapter.toJson(writer, value_.destination)

        // Null values are still passed to the writer; whether a null key appears depends on the
        // writer's serializeNulls setting.
        writer.name("waypoints")
        nullableListOfListOfDoubleAdapter.toJson(writer, value_.waypoints)

        writer.name("car_mode_options")
        nullableCarModeOptionsAdapter.toJson(writer, value_.carModeOptions)

        writer.name("show_step")
        nullableBooleanAdapter.toJson(writer, value_.showStep)

        writer.name("departure_time")
        nullableStringAdapter.toJson(writer, value_.departureTime)

        writer.name("travel_mode")
        nullableStringAdapter.toJson(writer, value_.travelMode)
        writer.endObject()
    }
}
