/*
 * Converts between JSON objects holding longitude and latitude numbers and Point. fromJson reads
 * the two known keys into nullable Doubles, skips the rest and records each key it met in a mask.
 * When both keys were met it calls the Point constructor directly. Otherwise a cached reflective
 * constructor receives the mask, so an absent coordinate takes Point's declared default of null.
 * toJson writes longitude, then latitude.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PointJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Point>() {
    private val options: JsonReader.Options = JsonReader.Options.of("longitude", "latitude")
    /**
     * One boxed Double adapter serves both coordinates, so a JSON null yields null instead of
     * failing.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(), "longitude"
    )

    @Volatile
    private var constructorRef: Constructor<Point>? = null
    override fun fromJson(reader: JsonReader): Point {
        var doubleValue: Double? = null
        var doubleValue2: Double? = null
        var constructorMask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    doubleValue = doubleAdapter.fromJson(reader)
                    constructorMask = constructorMask and -2
                }
                1 -> {
                    doubleValue2 = doubleAdapter.fromJson(reader)
                    constructorMask = constructorMask and -3
                }
            }
        }
        reader.endObject()
        // -4 means bits 0 and 1 are both cleared. Input with only longitude leaves the mask at -2,
        // with bit 1 still set, so latitude is defaulted to null through the reflective path.
        if (constructorMask == -4) {
            return Point(doubleValue, doubleValue2)
        }
        val constructor = constructorRef ?: Point::class.java.getDeclaredConstructor(
            Double::class.javaObjectType,
            Double::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        val instance: Point =
            constructor.newInstance(doubleValue, doubleValue2, constructorMask, null)
        return instance
    }

    override fun toJson(writer: JsonWriter, value: Point?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Point)"
    }
}
