/*
 * Maps UpdateConfig to and from a JSON object with the keys updateUrl, minVersion and forceUpdate.
 * fromJson reads keys in any order through the options table, so index 0, 1 and 2 follow that
 * table's order, not the field names. It also clears one mask bit per field it sees. If all three
 * were present the plain constructor is used; otherwise the cached reflective defaults constructor
 * receives the mask and fills in whichever fields are missing. toJson writes the same three keys
 * back in a fixed order.
 */
package net.zallerel.driver.app.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateConfig>() {
    @Volatile
    private var constructorRef: Constructor<UpdateConfig>? = null

    /**
     * Index order here must match the when branches below; the first key is updateUrl even though
     * the property is named linkUpdate.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("updateUrl", "minVersion", "forceUpdate")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "linkUpdate")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "minVersion")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "forceUpdate")

    override fun toString(): String = "GeneratedJsonAdapter(UpdateConfig)"

    override fun fromJson(reader: JsonReader): UpdateConfig {
        var linkUpdate: String? = null
        // These placeholders are only used when their key is read; otherwise the mask tells the
        // constructor to use the declared defaults.
        var minVersion: Long? = 0L
        var forceUpdate: Boolean? = false
        // Bits 0, 1 and 2 map to linkUpdate, minVersion and forceUpdate.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The link may be null, so unlike the other two fields it has no
                    // unexpectedNull check.
                    linkUpdate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // A null minVersion or forceUpdate throws, because those properties cannot
                    // hold null.
                    minVersion = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "minVersion",
                            "minVersion",
                            reader
                        )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    forceUpdate = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "forceUpdate",
                            "forceUpdate",
                            reader
                        )
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xfffffff8 has bits 0 to 2 cleared, so all three keys were present. For example, JSON
        // holding only minVersion leaves 0xfffffffd here and takes the else branch.
        return if (mask0 == 0xfffffff8.toInt()) {
            UpdateConfig(
                linkUpdate = linkUpdate,
                minVersion = minVersion!!,
                forceUpdate = forceUpdate!!,
            )
        } else {
            // The parameter types must follow the property order, then the Int mask and the marker
            // type, or getDeclaredConstructor will not find a match.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<UpdateConfig> = this.constructorRef ?:
                UpdateConfig::class.java.getDeclaredConstructor(
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // For the example mask 0xfffffffd, bits 0 and 2 are still set, so linkUpdate becomes
            // null and forceUpdate false, while the parsed minVersion is kept.
            localConstructor.newInstance(
                linkUpdate,
                minVersion,
                forceUpdate,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UpdateConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // The link is written under its JSON name, which mirrors how fromJson reads it, so a null
        // link is passed on to the string adapter.
        writer.name("updateUrl")
        nullableStringAdapter.toJson(writer, value_.linkUpdate)
        writer.name("minVersion")
        longAdapter.toJson(writer, value_.minVersion)
        writer.name("forceUpdate")
        booleanAdapter.toJson(writer, value_.forceUpdate)
        writer.endObject()
    }
}
