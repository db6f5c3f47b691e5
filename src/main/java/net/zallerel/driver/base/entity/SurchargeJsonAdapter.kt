/*
 * Reads and writes a Surcharge: id is a nullable Int, name, data_type and name_display are
 * nullable strings, and unit_info is a nested object. The nested object is passed to whatever
 * adapter Moshi supplies for Surcharge.UnitInfo. Each key that is read clears one bit of a mask.
 * The final mask decides whether the plain constructor is called or a cached reflective
 * constructor that applies Kotlin defaults for the missing keys. Serialization writes all five
 * keys in a fixed order.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class SurchargeJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Surcharge>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "data_type",
            "name_display", "unit_info")

    /**
     * The boxed Integer type is used so that a JSON null for id is accepted and kept as null
     * instead of failing as a primitive int would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    /**
     * The nested object is parsed by the adapter Moshi supplies for Surcharge.UnitInfo, so
     * unit_info follows that adapter's rules for unknown and missing keys.
     */
    private val nullableUnitInfoAdapter: JsonAdapter<Surcharge.UnitInfo?> =
            moshi.adapter(Surcharge.UnitInfo::class.java, emptySet(), "unitInfo")

    @Volatile
    private var constructorRef: Constructor<Surcharge>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Surcharge").append(')')
    }

    override fun fromJson(reader: JsonReader): Surcharge {
        var id: Int? = null
        var name: String? = null
        var dataType: String? = null
        var nameDisplay: String? = null
        var unitInfo: Surcharge.UnitInfo? = null
        reader.beginObject()
        // Starts as -1, with every bit set. Bits 0 to 4 follow the order of the keys in options.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }

                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }

                2 -> {
                    dataType = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }

                3 -> {
                    nameDisplay = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }

                4 -> {
                    unitInfo = nullableUnitInfoAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If only id and name arrive, the mask is -1 and not 1 and not 2 = -4. That does not equal
        // ~0 shl 5 = -32, so bits 2 to 4 stay set and dataType, nameDisplay and unitInfo take
        // their defaults.
        if (mask == 0.inv().shl(5)) {
            return Surcharge(
                    id = id,
                    name = name,
                    dataType = dataType,
                    nameDisplay = nameDisplay,
                    unitInfo = unitInfo
            )
        }
        // Int::class.javaObjectType matches the nullable Int id. It is followed by the three
        // strings, UnitInfo, the int mask and the marker, which is the shape of Kotlin's synthetic
        // defaults constructor.
        val localConstructor = constructorRef ?: Surcharge::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                String::class.java, String::class.java, String::class.java,
                Surcharge.UnitInfo::class.java, Int::class.javaPrimitiveType!!,
                DefaultConstructorMarker::class.java).also { constructorRef = it }
        return localConstructor.newInstance(id, name, dataType, nameDisplay, unitInfo, mask,
                null)
    }

    override fun toJson(writer: JsonWriter, value: Surcharge?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // unit_info is written through the same UnitInfo adapter that reads it, so the nested
        // object round-trips with matching keys.
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("data_type")
        nullableStringAdapter.toJson(writer, value.dataType)
        writer.name("name_display")
        nullableStringAdapter.toJson(writer, value.nameDisplay)
        writer.name("unit_info")
        nullableUnitInfoAdapter.toJson(writer, value.unitInfo)
        writer.endObject()
    }
}
