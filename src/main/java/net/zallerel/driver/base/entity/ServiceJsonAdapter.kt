/*
 * Converts between JSON objects with snake_case keys and `Service` values using Moshi. `fromJson`
 * reads keys in any order and stores each in a local. It clears that key's bit in `mask0`, then
 * picks the primary constructor if every key was seen, or a reflected default-filling constructor
 * if not. `toJson` writes all six keys in a fixed order. Properties of the same type share one
 * adapter, and the reflected constructor is cached in `constructorRef` after its first lookup.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ServiceJsonAdapter(moshi: Moshi) : JsonAdapter<Service>() {
    /**
     * `selectName` returns a position in this list, so the `when` branches and mask bits in
     * `fromJson` must keep this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("display_name", "icon_url", "service_id", "service_type", "addons", "addon_groups")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "displayName")
    private val listOfAddonDetailAdapter: JsonAdapter<List<net.zallerel.driver.base.entity.AddonDetail>> = moshi.adapter(Types.newParameterizedType(List::class.java, net.zallerel.driver.base.entity.AddonDetail::class.java), emptySet(), "addons")

    override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(Service)") }

    override fun fromJson(reader: JsonReader): Service {
        reader.beginObject()

        var displayName: String? = null
        var iconUrl: String? = null
        var serviceId: String? = null
        var serviceType: String? = null
        var addons: List<net.zallerel.driver.base.entity.AddonDetail>? = null
        var addonGroups: List<net.zallerel.driver.base.entity.AddonDetail>? = null
        // `mask0` starts with all bits set, and the key at index i clears bit i (value 1 shl i). A
        // bit still set afterwards marks a key absent from the JSON. A key given as JSON null
        // still clears its bit.
        var mask0 = -1
        while (reader.hasNext()) {
            // Names outside `options` give -1, and that name and its whole value are skipped. A
            // repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }

                0 -> { displayName = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 1.inv() }

                1 -> { iconUrl = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 2.inv() }

                2 -> { serviceId = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 4.inv() }

                3 -> { serviceType = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 8.inv() }

                // For the list keys, an explicit JSON null throws. Only an absent key leaves the
                // local null and goes to the default path.
                4 -> {
                    addons = listOfAddonDetailAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("addons", "addons", reader)

                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    addonGroups = listOfAddonDetailAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("addonGroups", "addon_groups", reader)

                    mask0 = mask0 and 32.inv()
                }
            }
        }

        reader.endObject()

        // With all six keys read, -1 and not 63 equals -64. If `icon_url` is missing, bit 2 stays
        // set, giving -62, and the code falls through. The casts below hold because a null list
        // would already have thrown.
        if (mask0 == -64)
            return Service(
                displayName, iconUrl, serviceId, serviceType,
                addons as List<net.zallerel.driver.base.entity.AddonDetail>,
                addonGroups as List<net.zallerel.driver.base.entity.AddonDetail>
            )

        // Some properties were missing: use the synthetic constructor that fills in defaults for unset mask bits
        val localConstructor = this.constructorRef
            ?: net.zallerel.driver.base.entity.Service::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,

                List::class.java,
                List::class.java,
                java.lang.Integer.TYPE,

                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            .also { constructorRef = it }

        // Set bits in `mask0` tell the constructor which parameters take their declared defaults,
        // and the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            displayName, iconUrl, serviceId, serviceType,
            addons, addonGroups, mask0,

            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: Service?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("display_name")
        nullableStringAdapter.toJson(writer, value_.displayName)

        writer.name("icon_url")
        nullableStringAdapter.toJson(writer, value_.iconUrl)

        writer.name("service_id")
        nullableStringAdapter.toJson(writer, value_.serviceId)

        writer.name("service_type")
        // The `service_type` key is written from `serviceTypeStr`.
        nullableStringAdapter.toJson(writer, value_.serviceTypeStr)

        writer.name("addons")
        listOfAddonDetailAdapter.toJson(writer, value_.addons)

        writer.name("addon_groups")
        listOfAddonDetailAdapter.toJson(writer, value_.addonGroups)

        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<Service>? = null
}
