/*
 * Converts between JSON objects and `Setting.SettingAddon` values, which hold two nullable lists
 * of `AddonDetail` under `enable` and `available`. `fromJson` reads either key through one shared
 * list adapter and clears that key's bit in `mask0`. If both keys were read, it uses the primary
 * constructor; otherwise it uses a cached reflected one that supplies defaults. `toJson` writes
 * both keys back in the same order.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Setting_SettingAddonJsonAdapter(moshi: Moshi) : JsonAdapter<Setting.SettingAddon>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("enable", "available")

    /**
     * One list adapter serves both keys. A JSON null for either list is kept as null, not
     * rejected.
     */
    private val nullableListOfAddonDetailAdapter: JsonAdapter<List<net.zallerel.driver.base.entity.AddonDetail>?> = moshi.adapter(Types.newParameterizedType(List::class.java, net.zallerel.driver.base.entity.AddonDetail::class.java), emptySet(), "enable")

    override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(Setting.SettingAddon)") }

    override fun fromJson(reader: JsonReader): Setting.SettingAddon {
        reader.beginObject()

        var enable: List<net.zallerel.driver.base.entity.AddonDetail>? = null
        var available: List<net.zallerel.driver.base.entity.AddonDetail>? = null
        // Bit 1 is `enable` and bit 2 is `available`. A read clears the bit even when the list was
        // null.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }

                0 -> { enable = nullableListOfAddonDetailAdapter.fromJson(reader); mask0 = mask0 and 1.inv() }
                1 -> { available = nullableListOfAddonDetailAdapter.fromJson(reader); mask0 = mask0 and 2.inv() }

            }
        }

        reader.endObject()

        // Both keys read gives -1 and not 3, which is -4. With only `enable` present, `mask0` is
        // -2, so `available` takes its default through the reflected constructor.
        if (mask0 == -4)
            return Setting.SettingAddon(enable, available)

        // Some properties were missing: use the synthetic constructor that fills in defaults for unset mask bits
        val localConstructor = this.constructorRef
            ?: Setting.SettingAddon::class.java.getDeclaredConstructor(
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            .also { constructorRef = it }

        // Arguments follow the looked-up signature: two lists, the int mask, then null for the
        // marker parameter.
        return localConstructor
        .newInstance(enable, available, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: Setting.SettingAddon?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("enable")
        nullableListOfAddonDetailAdapter.toJson(writer, value_.enable)

        writer.name("available")
        nullableListOfAddonDetailAdapter.toJson(writer, value_.available)

        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<Setting.SettingAddon>? = null
}
