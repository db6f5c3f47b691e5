/*
 * Converts ElectronicContractConfig to and from a JSON object with the keys "url" and "enable",
 * passing each value to an adapter obtained from the Moshi instance. fromJson records in a bit
 * mask which keys it saw. If both keys were present it builds the object directly; otherwise it
 * uses Kotlin's default-argument constructor so that absent keys take the data class defaults.
 * toJson always writes both keys.
 */
package net.zallerel.driver.app.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ElectronicContractConfigJsonAdapter(moshi: Moshi) :
    com.squareup.moshi.JsonAdapter<ElectronicContractConfig>() {
    /**
     * selectName returns the index of the matched name in this list, so 0 means url and 1 means
     * enable; the order must match the when branches below.
     */
    private val options =
        JsonReader.Options.of(
            "url",
            "enable",
        )
    private val string: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "url")
    private val boolean: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "enable")

    @Volatile
    private var constructorRef: Constructor<ElectronicContractConfig>? = null

    override fun toString(): String =
        buildString(46) { append("GeneratedJsonAdapter(ElectronicContractConfig)") }

    override fun fromJson(reader: JsonReader): ElectronicContractConfig {
        reader.beginObject()

        var url =
            ""
        var enable =
            false
        // Each bit still set marks a property that was absent and takes its default value.
        var mask0 = -1

        while (reader.hasNext()) {
            // -1 means an unknown key, so its name and value are skipped and extra fields are
            // ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for this non-null property throws instead of being stored.
                    url =
                        string.fromJson(reader)
                            ?: throw Util.unexpectedNull("url", "url", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    enable =
                        boolean.fromJson(reader)
                            ?: throw Util.unexpectedNull("enable", "enable", reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }

        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, which means both keys were read and no default is
        // needed.
        if (mask0 == -4) {
            return ElectronicContractConfig(
                url = url,
                enable = enable,
            )
        }
        val localConstructor =
            constructorRef
                ?: ElectronicContractConfig::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
        // Example: if only url is present, the mask is -2, so bit 1 stays set and the constructor
        // uses enable's default of false. The final null fills the marker parameter.
        return localConstructor.newInstance(url, enable, mask0, null)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ElectronicContractConfig?,
    ) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("url")
        string.toJson(writer, value_.url)
        writer.name("enable")
        boolean.toJson(writer, value_.enable)
        writer.endObject()
    }
}
