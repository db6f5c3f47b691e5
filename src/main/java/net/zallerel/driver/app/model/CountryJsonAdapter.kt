/*
 * Maps Country to and from a JSON object with seven keys. Six are read through one shared nullable
 * String adapter, and the seventh is delegated to the adapter Moshi supplies for CountryCode.
 * fromJson stores each recognised value in a local and clears the bit matching that key's index in
 * a mask that starts at -1. After endObject the mask decides how the object is constructed. toJson
 * writes all seven fields back in the order of options.
 */
package net.zallerel.driver.app.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import net.zallerel.driver.app.model.Country.CountryCode
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CountryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Country>() {
    /**
     * Each name's index here is also its branch number in fromJson's when and the bit cleared
     * there. Adding or reordering a key means keeping all three in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("chat_url", "base_url", "driver_location", "media_static_url", "driver_webapp_url", "driver_location_port", "cloudfront-viewer-country")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "chatUrl")

    /**
     * Nested parsing uses whatever adapter moshi returns for CountryCode.
     */
    private val nullableCountryCodeAdapter: JsonAdapter<Country.CountryCode?> =
        moshi.adapter(Country.CountryCode::class.java, emptySet(), "countryCode")

    /**
     * Caches the default-argument constructor after its first reflective lookup. The field is
     * volatile so that a value stored by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<Country>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Country)"

    override fun fromJson(reader: JsonReader): Country {
        var chatUrl: String? = null
        var baseUrl: String? = null
        var driverLocation: String? = null
        var mediaStaticUrl: String? = null
        var driverWebappUrl: String? = null
        var driverLocationPort: String? = null
        var countryCode: CountryCode? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    chatUrl = nullableStringAdapter.fromJson(reader)
                    // Each key clears its own bit, here bit 0 via 0xfffffffe. A duplicate key only
                    // overwrites the local and leaves the mask unchanged.
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    baseUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    driverLocation = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    mediaStaticUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    driverWebappUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    driverLocationPort = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    countryCode = nullableCountryCodeAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 has exactly the low seven bits cleared, which means every key appeared and no
        // defaults are needed.
        if (mask == (0xffffff80.toInt())) {
            return Country(
                chatUrl = chatUrl,
                baseUrl = baseUrl,
                driverLocation = driverLocation,
                mediaStaticUrl = mediaStaticUrl,
                driverWebappUrl = driverWebappUrl,
                driverLocationPort = driverLocationPort,
                countryCode = countryCode,
            )
        }
        // When keys are missing, the matching bits stay set. For example, JSON with only chat_url
        // and base_url leaves the mask at 0xfffffffc, so bits 2 through 6 tell the constructor to
        // use null for the other five properties.
        val localConstructor = constructorRef
        ?: Country::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, CountryCode::class.java, Integer::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { constructorRef = it }
        // Arguments must match the getDeclaredConstructor parameter list: the seven properties,
        // then the int mask, then a null marker.
        return localConstructor.newInstance(
            chatUrl,
            baseUrl,
            driverLocation,
            mediaStaticUrl,
            driverWebappUrl,
            driverLocationPort,
            countryCode,
            mask,
            /*DefaultConstructorMarker*/null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Country?) {
        if (value_ == null) {
            // A null value is rejected here; callers who need nullable output wrap the adapter
            // with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chat_url")
        // Null properties are passed to the writer, which emits or omits them according to its
        // serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.chatUrl)
        writer.name("base_url")
        nullableStringAdapter.toJson(writer, value_.baseUrl)
        writer.name("driver_location")
        nullableStringAdapter.toJson(writer, value_.driverLocation)
        writer.name("media_static_url")
        nullableStringAdapter.toJson(writer, value_.mediaStaticUrl)
        writer.name("driver_webapp_url")
        nullableStringAdapter.toJson(writer, value_.driverWebappUrl)
        writer.name("driver_location_port")
        nullableStringAdapter.toJson(writer, value_.driverLocationPort)
        writer.name("cloudfront-viewer-country")
        nullableCountryCodeAdapter.toJson(writer, value_.countryCode)
        writer.endObject()
    }
}
