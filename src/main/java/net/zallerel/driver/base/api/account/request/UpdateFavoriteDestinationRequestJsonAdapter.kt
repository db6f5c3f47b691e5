/*
 * Serializes UpdateFavoriteDestinationRequest, whose single key favorite_destination carries a
 * nested object. That object is handed to the Param adapter obtained from Moshi at construction.
 * Reading collects that one key into a local and skips all others. Only after endObject does it
 * decide whether the request can be built. Writing emits the key and delegates the nested body to
 * the same adapter.
 */
package net.zallerel.driver.base.api.account.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateFavoriteDestinationRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateFavoriteDestinationRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("favorite_destination")

    private val paramAdapter: JsonAdapter<UpdateFavoriteDestinationRequest.Param> =
        moshi.adapter(UpdateFavoriteDestinationRequest.Param::class.java, emptySet(), "favoriteDestination")

    override fun toString(): String = "GeneratedJsonAdapter(UpdateFavoriteDestinationRequest)"

    override fun fromJson(reader: JsonReader): UpdateFavoriteDestinationRequest {
        var favoriteDestination: UpdateFavoriteDestinationRequest.Param? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the key repeats, the later object replaces the earlier one, and a JSON null
                // throws.
                0 -> favoriteDestination = paramAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("favoriteDestination", "favorite_destination", reader)

                -1 -> {
                    // skipValue steps over a whole nested object or array too, which keeps the
                    // reader aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Reaching here without the key, as with {} or only unknown keys, throws instead of
        // building a request.
        return UpdateFavoriteDestinationRequest(
            favoriteDestination = favoriteDestination ?: throw Util.missingProperty(
                "favoriteDestination",
                "favorite_destination",
                reader
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateFavoriteDestinationRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("favorite_destination")
        paramAdapter.toJson(writer, value.favoriteDestination)
        writer.endObject()
    }
}
