/*
 * Converts Config to and from a JSON object with Moshi. fromJson walks the object's names and
 * matches each against the options table by index. It decodes each value with one of five shared
 * type adapters and records in a bit mask which parameters were seen. If all 18 were present it
 * builds Config directly; otherwise it goes through Kotlin's defaults constructor, which it
 * caches. toJson writes the same 18 names in the same order.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Builds its member adapters once from the given Moshi instance. Each fromJson call keeps its
 * decoded values in local variables, so the cached constructor is the only state shared between
 * calls.
 */
class ConfigJsonAdapter(moshi: Moshi) : JsonAdapter<Config>() {

    @Volatile
    private var constructorRef: Constructor<Config>? = null

    /**
     * The position of each name here is the index that selectName returns and that the when
     * branches in fromJson match on. Reordering or inserting a name must be mirrored in those
     * branches and in their mask bits.
     */
    private val options = JsonReader.Options.of(
        "id",
        "key",
        "value",
        "source",
        "from_version",
        "to_version",
        "os",
        "user_ids",
        "city_ids",
        "partner_ids",
        "vehicle_type",
        "country_code",
        "sap_contract_types",
        "is_public",
        "created_by",
        "updated_by",
        "created_at",
        "updated_at"
    )

    /**
     * Uses the boxed Integer type, so a JSON null for id decodes to null instead of failing as a
     * primitive int would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
    /**
     * Shared by every String property: key, source, both version strings and the four audit
     * fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "key")

    /**
     * Moshi's Object adapter turns value into a Map, List, String, Double, Boolean or null,
     * depending on the JSON. A number such as 5 therefore arrives as 5.0.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> =
        moshi.adapter(Any::class.java, emptySet(), "value")

    /**
     * Shared by all seven list properties, from os through sap_contract_types.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(), "os")

    /**
     * Boxed Boolean, so is_public may be null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPublic")

    override fun toString(): String = "GeneratedJsonAdapter(Config)"

    /**
     * Reads one JSON object into a Config. Unknown names are skipped, and a repeated name
     * overwrites the earlier value. A name present with an explicit null keeps null rather than
     * the default: "os": null gives os == null, while a missing os gives an empty list.
     */
    override fun fromJson(reader: JsonReader): Config {
        reader.beginObject()

        // one bit per constructor parameter, cleared when the field is read
        var mask0 = -1
        // Every local starts null. For a name that is never read, the value passed on is ignored,
        // because its mask bit stays set and the defaults constructor substitutes the declared
        // default.
        var configId: Int? = null
        var configKey: String? = null
        var configValue: Any? = null
        var source: String? = null
        var fromVersion: String? = null
        var toVersion: String? = null
        var os: List<String>? = null
        var userIds: List<String>? = null
        var cityIds: List<String>? = null
        var partnerIds: List<String>? = null
        var vehicleType: List<String>? = null
        var countryCode: List<String>? = null
        var sapContractTypes: List<String>? = null
        var isPublic: Boolean? = null
        var createdBy: String? = null
        var updatedBy: String? = null
        var createdAt: String? = null
        var updatedAt: String? = null


        // Loops until the object's closing brace; each pass consumes exactly one name and its
        // value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                -1 -> {
                    // selectName returns -1 for a name not in options without consuming it. Both
                    // the name and its value must be skipped, or the reader would be left out of
                    // position.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    configId = nullableIntAdapter.fromJson(reader)
                    // Branch n clears bit 1 shl n. Branch 0 clears 0x1, branch 5 clears 0x20 and
                    // branch 17 clears 0x20000.
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    configKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    configValue = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    source = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    fromVersion = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    toVersion = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    os = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    userIds = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    cityIds = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    partnerIds = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }

                10 -> {
                    vehicleType = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }

                11 -> {
                    countryCode = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }

                12 -> {
                    sapContractTypes = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }

                13 -> {
                    isPublic = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }

                14 -> {
                    createdBy = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }

                15 -> {
                    updatedBy = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }

                16 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }

                17 -> {
                    updatedAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
            }
        }

        // Consumes the closing brace before the object is built, so the reader is positioned after
        // this object when fromJson returns.
        reader.endObject()

        // every field was present in the JSON
        if (mask0 == -262144) {
            // The 18 low bits cleared from -1 leave the upper 14 bits set, and -1 and not 0x3FFFF
            // equals -262144. Any missing name leaves its bit set and sends control to the
            // defaults constructor below.
            return Config(
                id = configId,
                key = configKey,
                value = configValue,
                source = source,
                fromVersionStr = fromVersion,
                toVersionStr = toVersion,
                os = os,
                userIds = userIds,
                cityIds = cityIds,
                partnerIds = partnerIds,
                vehicleType = vehicleType,
                countryCode = countryCode,
                sapContractTypes = sapContractTypes,
                isPublic = isPublic,
                createdBy = createdBy,
                updatedBy = updatedBy,
                createdAt = createdAt,
                updatedAt = updatedAt
            )
        }

        // missing fields take their defaults through the synthetic defaults constructor
        val localConstructor: Constructor<Config> = this.constructorRef
            ?: Config::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                Any::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java
            ).also { this.constructorRef = it }

        // Bits still set in mask0 tell the defaults constructor which parameters to replace with
        // Config's declared defaults. If only id and key were read, mask0 is -1 and not 0x3, which
        // is -4, and the other 16 take null or an empty list. The trailing null fills the
        // DefaultConstructorMarker slot.
        return localConstructor.newInstance(
            configId,
            configKey,
            configValue,
            source,
            fromVersion,
            toVersion,
            os,
            userIds,
            cityIds,
            partnerIds,
            vehicleType,
            countryCode,
            sapContractTypes,
            isPublic,
            createdBy,
            updatedBy,
            createdAt,
            updatedAt,
            mask0,
            null
        )
    }

    /**
     * Writes all 18 names in options order from the Config's properties. Whether a null property
     * is written as null or dropped along with its name depends on the writer's serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, value_: Config?) {

        if (value_ == null) {
            // A null Config is rejected outright here rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // Each JSON name matches the one fromJson reads, so written output can be read back by
        // this adapter.
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)

        writer.name("key")
        nullableStringAdapter.toJson(writer, value_.key)

        writer.name("value")
        nullableAnyAdapter.toJson(writer, value_.value)

        writer.name("source")
        nullableStringAdapter.toJson(writer, value_.source)

        writer.name("from_version")
        // The Kotlin property fromVersionStr is written under from_version, the name fromJson
        // reads; to_version below follows the same pattern.
        nullableStringAdapter.toJson(writer, value_.fromVersionStr)

        writer.name("to_version")
        nullableStringAdapter.toJson(writer, value_.toVersionStr)

        writer.name("os")
        // An empty list is written as [] and reads back as an empty list. A null list follows the
        // serializeNulls rule and, if dropped, reads back as an empty list through the defaults.
        nullableListOfStringAdapter.toJson(writer, value_.os)

        writer.name("user_ids")
        nullableListOfStringAdapter.toJson(writer, value_.userIds)

        writer.name("city_ids")
        nullableListOfStringAdapter.toJson(writer, value_.cityIds)

        writer.name("partner_ids")
        nullableListOfStringAdapter.toJson(writer, value_.partnerIds)

        writer.name("vehicle_type")
        nullableListOfStringAdapter.toJson(writer, value_.vehicleType)

        writer.name("country_code")
        nullableListOfStringAdapter.toJson(writer, value_.countryCode)

        writer.name("sap_contract_types")
        nullableListOfStringAdapter.toJson(writer, value_.sapContractTypes)

        writer.name("is_public")
        // A null isPublic follows the serializeNulls rule like every other null property.
        nullableBooleanAdapter.toJson(writer, value_.isPublic)

        writer.name("created_by")
        nullableStringAdapter.toJson(writer, value_.createdBy)

        writer.name("updated_by")
        nullableStringAdapter.toJson(writer, value_.updatedBy)

        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.createdAt)

        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value_.updatedAt)

        // Closes the object after the last name; each name above was paired with exactly one value
        // call, which this close requires.
        writer.endObject()
    }
}
