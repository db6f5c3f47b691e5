/*
 * Converts between JSON objects and `Setting.FavoriteDestination` values with Moshi. There are six
 * keys: a boolean flag, an address string, two coordinates, and two integer counters. `fromJson`
 * reads keys in any order into nullable locals and marks each seen key by clearing its bit in
 * `mask0`. The mask then decides between the primary constructor and a cached reflected one that
 * applies defaults for absent keys. `toJson` writes every key back in the order of `options`.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Setting_FavoriteDestinationJsonAdapter(moshi: Moshi) : JsonAdapter<Setting.FavoriteDestination>() {
    /**
     * Positions here fix the `when` branch and mask bit for each key: `enable`=1, `address`=2,
     * `lat`=4, `lng`=8, `used`=16, `max_use`=32.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("enable", "address", "lat", "lng", "used", "max_use")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enable")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "address")
    /**
     * One boxed-double adapter serves both `lat` and `lng`, and the int adapter below serves both
     * `used` and `max_use`.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(java.lang.Double::class.java, emptySet(), "lat")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "used")

    override fun toString(): String = buildString(49) { append("GeneratedJsonAdapter(Setting.FavoriteDestination)") }

    override fun fromJson(reader: JsonReader): Setting.FavoriteDestination {
        reader.beginObject()

        var enable: Boolean? = null
        var address: String? = null
        var lat: Double? = null
        var lng: Double? = null
        var used: Int? = null
        var maxUse: Int? = null
        // Starts all-ones, and each key read clears its own bit, including keys whose value is
        // JSON null.
        var mask0 = -1
        while (reader.hasNext()) {
            // A -1 result means a name not in `options`; the name and its value are skipped.
            // Repeated names keep the last value read.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }

                0 -> { enable = nullableBooleanAdapter.fromJson(reader); mask0 = mask0 and 1.inv() }
                1 -> { address = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 2.inv() }
                2 -> { lat = nullableDoubleAdapter.fromJson(reader); mask0 = mask0 and 4.inv() }
                3 -> { lng = nullableDoubleAdapter.fromJson(reader); mask0 = mask0 and 8.inv() }

                4 -> { used = nullableIntAdapter.fromJson(reader); mask0 = mask0 and 16.inv() }
                5 -> { maxUse = nullableIntAdapter.fromJson(reader); mask0 = mask0 and 32.inv() }
            }
        }

        reader.endObject()

        // Only a full read of all six keys reaches -1 and not 63, which is -64. With just `enable`
        // and `address` present, bits 1 and 2 are cleared, giving -4. The remaining four
        // parameters then take their defaults through the reflected constructor.
        if (mask0 == -64)
            return Setting.FavoriteDestination(
                enable, address, lat, lng,
                used, maxUse
            )

        // Some properties were missing: use the synthetic constructor that fills in defaults for unset mask bits
        val localConstructor = this.constructorRef
            ?: Setting.FavoriteDestination::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType,
                String::class.java,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            .also { constructorRef = it }

        // `mask0` goes in after the six properties and before the null marker, matching the
        // parameter types looked up above.
        return localConstructor.newInstance(
            enable, address, lat, lng,
            used, maxUse, mask0, null
        )
    }

    /**
     * A null `Setting.FavoriteDestination` throws. Null fields go to the writer, whose
     * null-serialization setting decides whether they appear.
     */
    override fun toJson(writer: JsonWriter, value_: Setting.FavoriteDestination?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("enable")
        nullableBooleanAdapter.toJson(writer, value_.enable)

        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)

        writer.name("lat")
        nullableDoubleAdapter.toJson(writer, value_.lat)

        writer.name("lng")
        nullableDoubleAdapter.toJson(writer, value_.lng)

        writer.name("used")
        nullableIntAdapter.toJson(writer, value_.used)

        writer.name("max_use")
        nullableIntAdapter.toJson(writer, value_.maxUse)

        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<Setting.FavoriteDestination>? = null
}
