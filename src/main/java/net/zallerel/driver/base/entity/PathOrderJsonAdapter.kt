/*
 * Converts PathOrder to and from a JSON object with the keys type, address and addons. Only type
 * has a declared default, so a single mask bit tracks whether its key was seen. That bit chooses
 * between the plain constructor and the reflective defaults constructor cached in constructorRef.
 * address is read untyped, and addons goes through AddonOrder's own adapter.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import java.lang.reflect.Constructor

class PathOrderJsonAdapter(moshi: Moshi) : JsonAdapter<PathOrder>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "address", "addons")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "type"
    )

    /**
     * This adapter is untyped, so address becomes whatever Moshi builds for the JSON value: a map,
     * list, string, Double, Boolean or null.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
        "address")

    private val nullableAddonOrderAdapter: JsonAdapter<AddonOrder?> = moshi.adapter(
        AddonOrder::class.java, emptySet(), "addons")

    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "PathOrder" + ")")
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PathOrder {
        var type: String? = null
        var address: Any? = null
        var addons: AddonOrder? = null
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    // The mask is assigned rather than ANDed because bit 0 is the only bit in use,
                    // so mask0 is either -1 or 0xfffffffe.
                    mask0 = 0xfffffffe.toInt()
                }

                // address and addons have no defaults, so they set no bit and stay null when
                // absent.
                1 -> address = nullableAnyAdapter.fromJson(reader)
                2 -> addons = nullableAddonOrderAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"type":null} gives type null through the plain constructor. {} leaves mask0 at
        // -1, and the defaults constructor substitutes type's declared default.
        return if (mask0 == 0xfffffffe.toInt()) {
            PathOrder(
                type = type,
                address = address,
                addons = addons
            )
        } else {
            val localConstructor: Constructor<PathOrder> = this.constructorRef
                ?: PathOrder::class.java.getDeclaredConstructor(
                    String::class.java, Any::class.java, AddonOrder::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            // The trailing null fills the marker parameter. A mask of -1 sets bit 0, which is the
            // bit the constructor reads for type.
            localConstructor.newInstance(type, address, addons, mask0, null)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: PathOrder?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("address")
        nullableAnyAdapter.toJson(writer, value.address)
        writer.name("addons")
        nullableAddonOrderAdapter.toJson(writer, value.addons)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<PathOrder>? = null
}
