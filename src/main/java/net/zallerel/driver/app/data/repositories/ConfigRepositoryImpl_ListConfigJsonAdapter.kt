/*
 * Converts ListConfig to and from JSON for Moshi. fromJson reads an object, parses only the "data"
 * field through a List<Config> adapter, skips every other field, and records in a bit mask whether
 * "data" appeared. When it did, the constructor is called directly. Otherwise a reflective call to
 * the Kotlin defaults constructor lets ListConfig supply its empty-list default. toJson writes the
 * single "data" field.
 */
package net.zallerel.driver.app.data.repositories

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import net.zallerel.driver.base.entity.Config

public class ConfigRepositoryImpl_ListConfigJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConfigRepositoryImpl.ListConfig>() {

    /**
     * Index 0 of these options is "data". selectName returns that index, or -1 for any other name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("data")

    /**
     * Delegates reading and writing of the Config list to the adapter that Moshi provides for
     * List<Config>.
     */
    private final val listOfConfigAdapter: JsonAdapter<List<Config>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Config::class.java
        ),
        emptySet(), "data"
    )

    /**
     * Caches the defaults constructor after its first lookup. Because the field is volatile, other
     * threads see it once it is set, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ConfigRepositoryImpl.ListConfig>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ConfigRepositoryImpl.ListConfig {
        var configs: List<Config>? = null
        // Starts with every bit set. Bit 0 is cleared once "data" is read, so -1 means the default
        // is still needed.
        var _mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    configs = listOfConfigAdapter.fromJson(reader)
                    if (configs == null) {
                        // An explicit JSON null for "data" is rejected rather than replaced by the
                        // default.
                        throw Util.unexpectedNull(
                            "data_",
                            "data", reader
                        )
                    }
                    // Clears bit 0: -1 and 0xfffffffe gives 0xfffffffe, which is -2 as an Int.
                    _mask0 = _mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // The mask is -2 only when "data" was read, so configs is non-null here.
        return if (_mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ConfigRepositoryImpl.ListConfig(
                configs as List<Config>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ConfigRepositoryImpl.ListConfig> =
                this.constructorRef ?: ConfigRepositoryImpl.ListConfig::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask tells the constructor which parameters take their defaults; with bit 0 set,
            // data becomes the empty list.
            localConstructor.newInstance(
                configs,
                _mask0,
                null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ConfigRepositoryImpl.ListConfig?) {
        // Null values must be handled by wrapping the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfConfigAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(ConfigRepositoryImpl.ListConfig)")
    }
}
