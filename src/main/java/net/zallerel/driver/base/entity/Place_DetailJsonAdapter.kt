/*
 * Converts between JSON objects and Place.Detail for Moshi. fromJson walks the object key by key,
 * matching each known name against a fixed option list. It stores each value in a local and clears
 * that key's bit in an Int mask, and it skips unknown keys. When all 25 keys were seen it calls
 * the Place.Detail constructor directly. Otherwise it passes the mask to Kotlin's synthetic
 * defaults constructor, which it finds by reflection once and caches in constructorRef. toJson
 * writes the same 25 names in the same order, so on a round trip each property goes back to its
 * own key.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Place_DetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Place.Detail>() {
    /**
     * selectName returns a name's index in this list, and that index is both the when branch and
     * the field's mask bit. Reordering, inserting or removing a name here therefore means changing
     * the branches, the bit constants, the constructor argument order and toJson together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "place_id", "acronym_name", "address", "name", "name_en", "longitude",
        "latitude", "geofence", "country", "street_number", "postal_code", "location_type",
        "label", "label_en", "source", "enable", "short_name", "short_name_en", "visit",
        "country_code", "is_verified", "introduce", "place_attributes", "dynamic_attributes"
    )

    /**
     * This is a boxed Int adapter, so a JSON null reads as null instead of failing, and this
     * single instance serves id, country and visit.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "id"
    )

    /**
     * One instance serves every String property, so a single lookup covers all of them.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "placeId"
    )

    /**
     * Serves both longitude and latitude as nullable boxed Doubles.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(), "longitude"
    )

    /**
     * Serves both enable and is_verified as nullable boxed Booleans.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(), "enable"
    )

    /**
     * The type is built with Types.newParameterizedType so that Moshi resolves a List adapter
     * whose elements go through its adapter for Place.Detail.Attribute. Both place_attributes and
     * dynamic_attributes use it.
     */
    private val attributeListAdapter: JsonAdapter<List<Place.Detail.Attribute>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Place.Detail.Attribute::class.java),
            emptySet(), "placeAttributes"
        )

    @Volatile
    private var constructorRef: Constructor<Place.Detail>? = null
    override fun fromJson(reader: JsonReader): Place.Detail {
        // Each local stays null until its key is read. A key whose JSON value is null also leaves
        // null here but still clears its mask bit, so an explicit null is passed on instead of the
        // property's default.
        var intValue: Int? = null
        var stringValue: String? = null
        var intValue2: String? = null
        var intValue3: String? = null
        var intValue4: String? = null
        var intValue5: String? = null
        var intValue6: Double? = null
        var intValue7: Double? = null
        var intValue8: String? = null
        var intValue9: Int? = null
        var intValue10: String? = null
        var intValue11: String? = null
        var intValue12: String? = null
        var intValue13: String? = null
        var intValue14: String? = null
        var intValue15: String? = null
        var booleanValue: Boolean? = null
        var intValue16: String? = null
        var intValue17: String? = null
        var intValue18: Int? = null
        var intValue19: String? = null
        var intValue20: Boolean? = null
        var intValue21: String? = null
        // All 32 bits start set. Branch n clears bit n, since -2 is ~1, -3 is ~2, -0x11 is ~0x10
        // and so on. Afterwards, a set bit among bits 0 to 24 marks a key that never appeared.
        var constructorMask = -1
        var placeAttributes: List<Place.Detail.Attribute>? = null
        var dynamicAttributes: List<Place.Detail.Attribute>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns -1 for a name outside options, and otherwise the index of the matched name.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped together with its whole value, nested or not, so
                    // extra fields in the input don't break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value, and because its bit is already
                    // clear the mask doesn't change.
                    intValue = intAdapter.fromJson(reader)
                    constructorMask = constructorMask and -2
                }
                1 -> {
                    stringValue = stringAdapter.fromJson(reader)
                    constructorMask = constructorMask and -3
                }
                2 -> {
                    intValue2 = stringAdapter.fromJson(reader)
                    constructorMask = constructorMask and -5
                }
                3 -> {
                    intValue3 = stringAdapter.fromJson(reader)
                    constructorMask = constructorMask and -9
                }
                4 -> {
                    intValue4 = stringAdapter.fromJson(reader)
                    constructorMask = constructorMask and -0x11
                }
                5 -> {
                    intValue5 = stringAdapter.fromJson(reader)
                    constructorMask = constructorMask and -0x21
                }
                6 -> {
                    intValue6 = doubleAdapter.fromJson(reader)
                    constructorMask = constructorMask and -0x41
                }
                7 -> {
                    intValue7 = doubleAdapter.fromJson(reader)
                    constructorMask = constructorMask and -0x81
                }
                8 -> {
                    intValue8 = stringAdapter.fromJson(reader)
                    constructorMask = constructorMask and -0x101
                }
                9 -> {
                    // country is read as an Int through intAdapter, matching the Int slot used for
                    // it in the reflective constructor lookup and in toJson.
                    intValue9 = intAdapter.fromJson(reader)
                    constructorMask = constructorMask and -0x201
                }
                10 -> {
                    intValue10 = stringAdapter.fromJson(reader)
                    constructorMask = constructorMask and -0x401
                }
                11 -> {
                    intValue11 = stringAdapter.fromJson(reader)
                    constructorMask = constructorMask and -0x801
                }
                12 -> {
                    intValue12 = stringAdapter.fromJson(reader)
                    constructorMask = constructorMask and -0x1001
                }
                13 -> {
                    intValue13 = stringAdapter.fromJson(reader)
                    constructorMask = constructorMask and -0x2001
                }
                14 -> {
                    intValue14 = stringAdapter.fromJson(reader)
                    constructorMask = constructorMask and -0x4001
                }
                15 -> {
                    intValue15 = stringAdapter.fromJson(reader)
                    constructorMask = constructorMask and -0x8001
                }
                16 -> {
                    booleanValue = booleanAdapter.fromJson(reader)
                    constructorMask = constructorMask and -0x10001
                }
                17 -> {
                    intValue16 = stringAdapter.fromJson(reader)
                    constructorMask = constructorMask and -0x20001
                }
                18 -> {
                    intValue17 = stringAdapter.fromJson(reader)
                    constructorMask = constructorMask and -0x40001
                }
                19 -> {
                    intValue18 = intAdapter.fromJson(reader)
                    constructorMask = constructorMask and -0x80001
                }
                20 -> {
                    intValue19 = stringAdapter.fromJson(reader)
                    constructorMask = constructorMask and -0x100001
                }
                21 -> {
                    intValue20 = booleanAdapter.fromJson(reader)
                    constructorMask = constructorMask and -0x200001
                }
                22 -> {
                    intValue21 = stringAdapter.fromJson(reader)
                    constructorMask = constructorMask and -0x400001
                }
                23 -> {
                    placeAttributes = attributeListAdapter.fromJson(reader)
                    constructorMask = constructorMask and -0x800001
                }
                24 -> {
                    dynamicAttributes = attributeListAdapter.fromJson(reader)
                    // 0x1000000.inv() equals -0x1000001, which clears bit 24, the last of the 25
                    // field bits.
                    constructorMask = constructorMask and 0x1000000.inv()
                }
            }
        }
        reader.endObject()
        // All 25 fields were present, so no defaults are needed
        if (constructorMask == -0x2000000) {
            // -0x2000000 is -1 with bits 0 to 24 cleared, a value reached only when all 25
            // branches ran at least once.
            return Place.Detail(
                intValue,
                stringValue,
                intValue2,
                intValue3,
                intValue4,
                intValue5,
                intValue6,
                intValue7,
                intValue8,
                intValue9,
                intValue10,
                intValue11,
                intValue12,
                intValue13,
                intValue14,
                intValue15,
                booleanValue,
                intValue16,
                intValue17,
                intValue18,
                intValue19,
                intValue20,
                intValue21,
                placeAttributes,
                dynamicAttributes
            )
        }
        // The signature lists the 25 property types, then the Int mask, then the marker class from
        // Util.DEFAULT_CONSTRUCTOR_MARKER, which is the shape of Kotlin's default-argument
        // constructor. getDeclaredConstructor throws if Place.Detail's primary constructor changes
        // without this list changing with it.
        val constructor = constructorRef ?: Place.Detail::class.java.getDeclaredConstructor(
            Int::class.javaObjectType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Double::class.javaObjectType,
            Double::class.javaObjectType,
            String::class.java,
            Int::class.javaObjectType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.javaObjectType,
            String::class.java,
            String::class.java,
            Int::class.javaObjectType,
            String::class.java,
            Boolean::class.javaObjectType,
            String::class.java,
            MutableList::class.java,
            MutableList::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // Kotlin substitutes a property's default wherever its mask bit is set and takes the
        // passed value everywhere else. For example, input with only id and name clears bits 0 and
        // 4, so id and name come from the JSON and the other 23 properties get their defaults. The
        // trailing null fills the marker slot.
        val instance: Place.Detail = constructor.newInstance(
            intValue,
            stringValue,
            intValue2,
            intValue3,
            intValue4,
            intValue5,
            intValue6,
            intValue7,
            intValue8,
            intValue9,
            intValue10,
            intValue11,
            intValue12,
            intValue13,
            intValue14,
            intValue15,
            booleanValue,
            intValue16,
            intValue17,
            intValue18,
            intValue19,
            intValue20,
            intValue21,
            placeAttributes,
            dynamicAttributes,
            constructorMask,
            null
        )
        return instance
    }

    /**
     * Refuses a null Place.Detail, so callers that want null output must wrap this adapter with
     * nullSafe(), as the message says.
     */
    override fun toJson(writer: JsonWriter, value: Place.Detail?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is handed to its adapter even when null, and the writer's serializeNulls
        // setting decides whether a null name/value pair appears in the output.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("place_id")
        stringAdapter.toJson(writer, value.placeId)
        writer.name("acronym_name")
        stringAdapter.toJson(writer, value.acronymName)
        writer.name("address")
        stringAdapter.toJson(writer, value.address)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("name_en")
        stringAdapter.toJson(writer, value.nameEn)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("geofence")
        stringAdapter.toJson(writer, value.geofence)
        writer.name("country")
        intAdapter.toJson(writer, value.country)
        writer.name("street_number")
        stringAdapter.toJson(writer, value.streetNumber)
        writer.name("postal_code")
        stringAdapter.toJson(writer, value.postalCode)
        writer.name("location_type")
        stringAdapter.toJson(writer, value.locationType)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("label_en")
        stringAdapter.toJson(writer, value.labelEn)
        writer.name("source")
        stringAdapter.toJson(writer, value.source)
        writer.name("enable")
        booleanAdapter.toJson(writer, value.enable)
        writer.name("short_name")
        stringAdapter.toJson(writer, value.shortName)
        writer.name("short_name_en")
        stringAdapter.toJson(writer, value.shortNameEn)
        writer.name("visit")
        intAdapter.toJson(writer, value.visit)
        writer.name("country_code")
        stringAdapter.toJson(writer, value.countryCode)
        writer.name("is_verified")
        booleanAdapter.toJson(writer, value.isVerified)
        writer.name("introduce")
        stringAdapter.toJson(writer, value.introduce)
        writer.name("place_attributes")
        attributeListAdapter.toJson(writer, value.placeAttributes)
        writer.name("dynamic_attributes")
        attributeListAdapter.toJson(writer, value.dynamicAttributes)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Place.Detail)"
    }
}
