/*
 * Reads and writes PlaceDetail as a JSON object with eleven snake_case keys, using two nullable
 * adapters: one for Strings and one for the two coordinate Doubles. fromJson fills a local
 * variable per key and clears one mask bit per key seen. It then builds the object directly when
 * all keys were present, or otherwise through the reflected defaults constructor, which is cached
 * after its first lookup. toJson writes every field back under the same key names in list order.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class PlaceDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlaceDetail>() {
    /**
     * The order of this list fixes the index selectName reports, and so the when branch and the
     * mask bit for each key. Inserting a key in the middle would shift every later bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label", "place_id", "longitude", 
        "latitude", "address_number", "street", "neighborhood", "municipality", "sub_region", "country", 
        "postal_code")

    /**
     * This single String adapter serves all nine text fields. The last argument only names a
     * property for error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "label")

    /**
     * This adapter is shared by longitude and latitude.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "longitude")

    /**
     * Lazily filled with the defaults constructor on the first read that misses a key, then
     * reused.
     */
    @Volatile
    private var constructorRef: Constructor<PlaceDetail>? = null

    /**
     * 33 is the exact length: 21 prefix characters, 11 for the class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(")
        append("PlaceDetail")
        append(')')
    }

    override fun fromJson(reader: JsonReader): PlaceDetail {
        var label: String? = null
        var place_id: String? = null
        var longitude: Double? = null
        var latitude: Double? = null
        var address_number: String? = null
        var street: String? = null
        var neighborhood: String? = null
        var municipality: String? = null
        var sub_region: String? = null
        var country: String? = null
        var postal_code: String? = null
        // Bit i corresponds to the key at index i of options. All bits start set, and reading a
        // key clears its bit whether the value is a string, a number or null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped name and value, so extra fields in the
            // payload are ignored rather than failing.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    place_id = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    longitude = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    latitude = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    address_number = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    street = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 5).inv()
                }
                6 -> {
                    neighborhood = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 6).inv()
                }
                7 -> {
                    municipality = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 7).inv()
                }
                8 -> {
                    sub_region = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 8).inv()
                }
                9 -> {
                    country = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 9).inv()
                }
                10 -> {
                    postal_code = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 10).inv()
                }
            }
        }
        reader.endObject()
        // This requires bits 0 to 10 to be cleared, which happens only if all eleven keys
        // appeared. An object with ten of them still takes the reflective path.
        if (mask == 0xFFFFF800.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return PlaceDetail(
                label,
                place_id,
                longitude,
                latitude,
                address_number,
                street,
                neighborhood,
                municipality,
                sub_region,
                country,
                postal_code,
            )
        } else {
            // For example, if the JSON has only label and longitude, mask becomes -1 with bits 0
            // and 2 cleared, 0xFFFFFFFA. The constructor then applies defaults for the nine
            // parameters whose bits remain set. The final null fills the marker parameter.
            val localConstructor: Constructor<PlaceDetail> = this.constructorRef ?:
                PlaceDetail::class.java.getDeclaredConstructor(String::class.java, String::class.java, 
                        Double::class.javaObjectType, Double::class.javaObjectType, String::class.java, 
                        String::class.java, String::class.java, String::class.java, String::class.java, 
                        String::class.java, String::class.java, Int::class.javaPrimitiveType, 
                        DefaultConstructorMarker::class.java)
                    .also { this.constructorRef = it }
            return localConstructor.newInstance(
                label,
                place_id,
                longitude,
                latitude,
                address_number,
                street,
                neighborhood,
                municipality,
                sub_region,
                country,
                postal_code,
                mask,
                null
            )
        }
    }

    /**
     * Passing null throws at once. Callers needing nullable output must wrap this adapter with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: PlaceDetail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Each field is written through its nullable adapter, so null fields become JSON nulls,
        // which the writer keeps or drops according to its serializeNulls setting.
        writer.beginObject()
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("place_id")
        nullableStringAdapter.toJson(writer, value_.placeId)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value_.longitude)
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value_.latitude)
        writer.name("address_number")
        nullableStringAdapter.toJson(writer, value_.addressNumber)
        writer.name("street")
        nullableStringAdapter.toJson(writer, value_.street)
        writer.name("neighborhood")
        nullableStringAdapter.toJson(writer, value_.neighborhood)
        writer.name("municipality")
        nullableStringAdapter.toJson(writer, value_.municipality)
        writer.name("sub_region")
        nullableStringAdapter.toJson(writer, value_.subRegion)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value_.country)
        writer.name("postal_code")
        nullableStringAdapter.toJson(writer, value_.postalCode)
        writer.endObject()
    }
}
