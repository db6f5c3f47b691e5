/*
 * Reads and writes the Service JSON object, with its id, display text and service group keys.
 * fromJson dispatches each known key to a shared Long or String adapter and clears the matching
 * mask bit. When all six keys were seen, it uses the constructor with named arguments. Otherwise
 * it reflectively calls the defaults constructor, passing the mask, so that missing properties
 * fall back to their defaults. toJson always writes all six keys in table order.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import net.zallerel.driver.base.entity.RideHourEstimate.ServiceEstimates.Service
import com.squareup.moshi.internal.Util

class RideHourEstimate_ServiceEstimates_ServiceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Service>() {
    /**
     * A key at position n clears mask bit 2^n: id clears 1 and service_group_id clears 32. The
     * when branches and the constructor argument order depend on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "display_name",
            "description",
            "short_description",
            "service_group_name",
            "service_group_id",
        )

    /**
     * Shared by id and service_group_id. Both are boxed Long values, so JSON null maps to null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    /**
     * Shared by the four text fields, from display_name to service_group_name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "displayName")

    /**
     * Caches the defaults constructor after its first lookup. It is volatile so a reference stored
     * by one thread is seen by others.
     */
    @Volatile private var constructorRef: Constructor<Service>? = null

    override fun toString(): String =
        buildString(63) { append("GeneratedJsonAdapter(RideHourEstimate.ServiceEstimates.Service)") }

    override fun fromJson(reader: JsonReader): Service {
        reader.beginObject()

        // All bits start set. Each key read clears its bit, even for a JSON null value. An unknown
        // key touches no bit, and a duplicate key just overwrites the variable.
        var mask = -1
        var id: Long? = null
        var displayName: String? = null
        var description: String? = null
        var shortDescription: String? = null
        var serviceGroupName: String? = null
        var serviceGroupId: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    displayName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    shortDescription = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    serviceGroupName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    serviceGroupId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
            }
        }
        reader.endObject()
        // A mask of -64 means bits 0 to 5 are all cleared. For example, an object lacking
        // service_group_id leaves mask = -1 with bits 0 to 4 cleared = -32. Bit 5 stays set, so
        // the reflective call gives serviceGroupId its default instead of null.
        if (mask == -64) {
            return Service(
                id = id,
                displayName = displayName,
                description = description,
                shortDescription = shortDescription,
                serviceGroupName = serviceGroupName,
                serviceGroupId = serviceGroupId,
            )
        } else {
            val localConstructor: Constructor<Service>? =
                this.constructorRef
            if (localConstructor == null) {
                // The list must match Service's constructor exactly: boxed Long, four Strings and
                // boxed Long, then the Int mask and the marker type. Otherwise
                // getDeclaredConstructor throws NoSuchMethodException.
                this.constructorRef =
                    Service::class.java.getDeclaredConstructor(
                        Long::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Long::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
            }
            // The marker argument is passed as null. Only the mask carries which defaults apply.
            val instance: Service =
                this.constructorRef!!.newInstance(
                    id,
                    displayName,
                    description,
                    shortDescription,
                    serviceGroupName,
                    serviceGroupId,
                    mask,
                    null,
                )

            return instance
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Service?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Names are written even for null values. Whether they survive depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("display_name")
        nullableStringAdapter.toJson(writer, value_.displayName)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("short_description")
        nullableStringAdapter.toJson(writer, value_.shortDescription)
        writer.name("service_group_name")
        nullableStringAdapter.toJson(writer, value_.serviceGroupName)
        writer.name("service_group_id")
        nullableLongAdapter.toJson(writer, value_.serviceGroupId)
        writer.endObject()
    }
}
