/*
 * Converts CountryData to and from a JSON object with ten snake_case keys. fromJson matches each
 * key against options and hands its value to a boxed Int adapter (for id) or to one shared
 * nullable String adapter (for the rest), clearing one mask bit per key it sees. If all ten keys
 * were present, it calls the ordinary constructor. Otherwise it calls the Kotlin defaults
 * constructor through reflection, so properties whose keys were absent take their declared
 * defaults. toJson writes the ten keys in the same fixed order.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class CountryDataJsonAdapter(moshi: Moshi) : JsonAdapter<CountryData>() {
    @Volatile
    private var constructorRef: Constructor<CountryData>? = null

    /**
     * A key's position in this list is the index selectName returns, so the when branches 0 to 9
     * in fromJson must keep this order; a key not in the list gives -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "country_code", "phone_code", "country_name", "flag", "default_language", "hotline", "terms_conditions", "permission_guideline_url", "onboarding_guideline_url")
    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null for id reads as Kotlin
     * null rather than failing as a primitive would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
    /**
     * Shared by all nine String properties; each branch assigns its own variable, so reusing the
     * adapter mixes no values.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "countryCode")

    override fun toString(): String = "GeneratedJsonAdapter(CountryData)"

    override fun fromJson(reader: JsonReader): CountryData {
        reader.beginObject()
        // Each property read clears its bit; bits still set mark properties left to their defaults.
        var mask0 = -1
        var id: Int? = null
        var countryCode: String? = null
        var phoneCode: String? = null
        var countryName: String? = null
        var flag: String? = null
        var defaultLanguage: String? = null
        var hotline: String? = null
        var termsConditions: String? = null
        var permissionGuidelineUrl: String? = null
        var onboardingGuidelineUrl: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    // Reading id takes mask0 from -1 to -2 (0xFFFFFFFE). A key present with a JSON
                    // null still clears its bit, so an explicit null replaces the default.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    countryCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    phoneCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    countryName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    flag = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    defaultLanguage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    hotline = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    termsConditions = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    permissionGuidelineUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    onboardingGuidelineUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                -1 -> {
                    // An unmatched key and its whole value, including nested objects or arrays,
                    // are discarded so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // -1024 is -1 with its low ten bits cleared, which happens only when all ten keys
        // appeared. If flag alone is missing, bit 0x10 stays set, mask0 is -1008, and the
        // reflective path below runs.
        if (mask0 == -1024) {
            return CountryData(
                id = id,
                countryCode = countryCode,
                phoneCode = phoneCode,
                countryName = countryName,
                flag = flag,
                defaultLanguage = defaultLanguage,
                hotline = hotline,
                termsConditions = termsConditions,
                permissionGuidelineUrl = permissionGuidelineUrl,
                onboardingGuidelineUrl = onboardingGuidelineUrl
            )
        }
        // The parameters are the ten property types, then an int mask, then the marker type, which
        // is the signature of the defaults constructor Kotlin emits for a class with default
        // arguments. Both the parameter order and the boxed Integer type for id must match it
        // exactly.
        val localConstructor: Constructor<CountryData> = this.constructorRef
            ?: CountryData::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // For every bit still set in mask0, the constructor ignores the null passed in that slot
        // and uses the default. The final null fills the marker parameter.
        return localConstructor.newInstance(
            id,
            countryCode,
            phoneCode,
            countryName,
            flag,
            defaultLanguage,
            hotline,
            termsConditions,
            permissionGuidelineUrl,
            onboardingGuidelineUrl,
            mask0,
            null
        )
    }

    /**
     * A null value throws rather than writing JSON null; callers that need null output wrap the
     * adapter with nullSafe(). Null properties go to the nullable adapters, and whether those keys
     * appear in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: CountryData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("country_code")
        nullableStringAdapter.toJson(writer, value_.countryCode)
        writer.name("phone_code")
        nullableStringAdapter.toJson(writer, value_.phoneCode)
        writer.name("country_name")
        nullableStringAdapter.toJson(writer, value_.countryName)
        writer.name("flag")
        nullableStringAdapter.toJson(writer, value_.flag)
        writer.name("default_language")
        nullableStringAdapter.toJson(writer, value_.defaultLanguage)
        writer.name("hotline")
        nullableStringAdapter.toJson(writer, value_.hotline)
        writer.name("terms_conditions")
        nullableStringAdapter.toJson(writer, value_.termsConditions)
        writer.name("permission_guideline_url")
        nullableStringAdapter.toJson(writer, value_.permissionGuidelineUrl)
        writer.name("onboarding_guideline_url")
        nullableStringAdapter.toJson(writer, value_.onboardingGuidelineUrl)
        writer.endObject()
    }
}
