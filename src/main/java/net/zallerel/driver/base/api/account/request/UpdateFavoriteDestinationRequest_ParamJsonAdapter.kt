/*
 * Converts the favorite destination parameters between JSON and objects. Only enable is required,
 * while address, lat and lng may be null or missing. Three adapters come from Moshi once: a
 * boolean, a nullable string and a nullable double, the last shared by lat and lng. fromJson
 * assigns each matched key by its options index and checks enable only after endObject. toJson
 * writes all four keys in declared order.
 */
package net.zallerel.driver.base.api.account.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateFavoriteDestinationRequest_ParamJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateFavoriteDestinationRequest.Param>() {
    /**
     * This order fixes indices 0 to 3 in fromJson's when branches, so reordering the names means
     * renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("enable", "address", "lat", "lng")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "enable",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "address",
    )

    /**
     * Boxed Double lets a JSON null yield null; lng reuses this same instance.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(
        Double::class.javaObjectType,
        emptySet(),
        "lat",
    )

    override fun toString(): String =
        "GeneratedJsonAdapter(UpdateFavoriteDestinationRequest.Param)"

    override fun fromJson(reader: JsonReader): UpdateFavoriteDestinationRequest.Param {
        var enable: Boolean? = null
        var address: String? = null
        var lat: Double? = null
        var lng: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> enable = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("enable", "enable", reader)

                1 -> address = nullableStringAdapter.fromJson(reader)
                2 -> lat = nullableDoubleAdapter.fromJson(reader)
                3 -> lng = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"enable":true,"lat":1.5} gives Param(true, null, 1.5, null), and input without
        // enable throws here.
        return UpdateFavoriteDestinationRequest.Param(
            enable = enable ?: throw Util.missingProperty("enable", "enable", reader),
            address = address,
            lat = lat,
            lng = lng,
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateFavoriteDestinationRequest.Param?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enable")
        booleanAdapter.toJson(writer, value.enable)
        // A null address, lat or lng is passed to the writer, whose serializeNulls setting decides
        // whether the key appears.
        writer.name("address")
        nullableStringAdapter.toJson(writer, value.address)
        writer.name("lat")
        nullableDoubleAdapter.toJson(writer, value.lat)
        writer.name("lng")
        nullableDoubleAdapter.toJson(writer, value.lng)
        writer.endObject()
    }
}
