/*
 * Converts ServiceDetail to and from JSON objects with Moshi. fromJson reads keys through the name
 * table into local variables and clears one bit in mask0 for each key it sees. If all five were
 * seen, it calls the plain constructor. Otherwise a synthetic constructor, found by reflection and
 * cached in constructorRef, fills in defaults for the rest. toJson writes all five keys in the
 * same order.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class ServiceDetailJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ServiceDetail>() {
    @Volatile
    private var constructorRef: Constructor<ServiceDetail>? = null

    /**
     * Positions in this list are the indexes the when branches in fromJson match on, so reordering
     * it changes which property a key fills.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name", "display_name", "description", "can_disable")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "canDisable")

    override fun toString(): String = "GeneratedJsonAdapter(ServiceDetail)"

    override fun fromJson(reader: JsonReader): ServiceDetail {
        reader.beginObject()
        var id: Int? = null
        var name: String? = null
        var displayName: String? = null
        var description: String? = null
        var canDisable: Boolean? = null
        // Bit i is cleared once key i is read, even when its value is JSON null. A duplicate key
        // just overwrites the value and clears the same bit again.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in the table are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    displayName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    canDisable = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with bits 0 to 4 cleared, meaning all five keys came. With only id and name,
        // mask0 is -1 and not 1 and not 2, which is -4, leaving bits 2 to 4 set.
        if (mask0 == -32) {
            return ServiceDetail(
                id = id,
                name = name,
                displayName = displayName,
                description = description,
                canDisable = canDisable,
            )
        }
        // Some fields were absent: the synthetic constructor applies their defaults
        val localConstructor: Constructor<ServiceDetail> = this.constructorRef
            ?: ServiceDetail::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java,
            ).also { this.constructorRef = it }
        // The synthetic constructor uses the set bits to apply declared defaults. In the -4
        // example that means null for displayName, description and canDisable. The final null
        // fills the marker parameter.
        return localConstructor.newInstance(
            id,
            name,
            displayName,
            description,
            canDisable,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: ServiceDetail?) {
        // A null value is refused; callers that need to write nulls wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("display_name")
        nullableStringAdapter.toJson(writer, value.displayName)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("can_disable")
        nullableBooleanAdapter.toJson(writer, value.canDisable)
        writer.endObject()
    }
}
