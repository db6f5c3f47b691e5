/*
 * Maps a Surcharge.UnitInfo to and from a JSON object with the string keys group, unit and
 * unit_display. One nullable string adapter is shared by all three values. fromJson tracks the
 * keys it read in a mask. It builds the object directly when all three keys are present, and
 * otherwise through a cached reflective constructor that applies Kotlin defaults. toJson writes
 * all three keys in order.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class Surcharge_UnitInfoJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Surcharge.UnitInfo>() {
    /**
     * The positions 0, 1 and 2 here become the mask bits cleared for group, unit and unit_display.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("group", "unit", "unit_display")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "group")

    @Volatile
    private var constructorRef: Constructor<Surcharge.UnitInfo>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("Surcharge.UnitInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): Surcharge.UnitInfo {
        var group: String? = null
        var unit: String? = null
        var unitDisplay: String? = null
        reader.beginObject()
        // All bits start set, so a bit that is still set after the loop means that key never
        // appeared.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    group = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }

                1 -> {
                    unit = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }

                2 -> {
                    unitDisplay = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If all three keys are read, the mask is -1 and not 7 = -8, which is ~0 shl 3. If
        // unit_display is missing, the mask is -4, so the defaults path runs and unitDisplay takes
        // its declared default.
        if (mask == 0.inv().shl(3)) {
            return Surcharge.UnitInfo(
                    group = group,
                    unit = unit,
                    unitDisplay = unitDisplay
            )
        }
        // The lookup result is stored in constructorRef, so later calls that need defaults skip
        // the reflective search.
        val localConstructor = constructorRef ?: Surcharge.UnitInfo::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType!!,
                DefaultConstructorMarker::class.java).also { constructorRef = it }
        return localConstructor.newInstance(group, unit, unitDisplay, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: Surcharge.UnitInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table.
        writer.beginObject()
        writer.name("group")
        nullableStringAdapter.toJson(writer, value.group)
        writer.name("unit")
        nullableStringAdapter.toJson(writer, value.unit)
        writer.name("unit_display")
        nullableStringAdapter.toJson(writer, value.unitDisplay)
        writer.endObject()
    }
}
