/*
 * Reads and writes DisableAddonsConfig as a JSON object with disable_addons and group_names, using
 * a nullable String adapter and a nullable List<String> adapter. fromJson clears one mask bit for
 * each key it sees and skips unknown keys. With both keys present it calls the public constructor.
 * Otherwise the cached default-argument constructor gives absent keys their defaults: "" and an
 * empty ArrayList.
 */
package net.zallerel.driver.app.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [DisableAddonsConfig].
 */
class DisableAddonsConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DisableAddonsConfig>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("disable_addons", "group_names")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "disableAddons")

    /**
     * The element type is erased at runtime, so it is passed as a parameterized type to get an
     * adapter that reads string elements.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter<List<String>?>(Types.newParameterizedType(MutableList::class.java, String::class.java),
            emptySet(), "groupNames")

    @Volatile
    private var constructorRef: Constructor<DisableAddonsConfig>? = null

    override fun toString(): String {
        return buildString(41) { append("GeneratedJsonAdapter(DisableAddonsConfig)") }
    }

    override fun fromJson(reader: JsonReader): DisableAddonsConfig {
        var string: String? = null
        var list: List<String>? = null
        // Each bit still set marks a property that keeps its default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            val selection0 = reader.selectName(this.options)
            when (selection0) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    string = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    // An explicit null clears the bit too, so groupNames becomes null rather than
                    // the empty default list.
                    list = this.nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 means both bits were cleared. For {"group_names": []} the mask is -1 and not 2 = -3,
        // so disableAddons gets its default "" through the reflective path.
        if (mask0 == -4) {
            return DisableAddonsConfig(
                disableAddons= string,
                groupNames = list
            )
        }
        var constructor = this.constructorRef
        if (constructor == null) {
            // The parameter types are the two property types, then the Int mask, then the marker
            // type, in that order.
            constructor = DisableAddonsConfig::class.java.getDeclaredConstructor(String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
        }
        return constructor.newInstance(string, list, Integer.valueOf(mask0), null)
    }

    override fun toJson(writer: JsonWriter, value_: DisableAddonsConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("disable_addons")
        this.nullableStringAdapter.toJson(writer, value_.disableAddons)
        writer.name("group_names")
        // Null values go to the writer unchanged. Whether their key appears depends on the
        // writer's serializeNulls setting.
        this.nullableListOfStringAdapter.toJson(writer, value_.groupNames)
        writer.endObject()
    }
}
