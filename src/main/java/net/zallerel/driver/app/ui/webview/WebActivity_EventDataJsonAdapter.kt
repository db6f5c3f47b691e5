/*
 * Converts WebActivity.EventData to and from JSON using the keys "URL", "eventName" and "id".
 * Reading fills only the keys it finds, so any missing key stays null.
 */
package net.zallerel.driver.app.ui.webview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WebActivity_EventDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WebActivity.EventData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("URL",
            "eventName", "id")

    /**
     * One nullable String adapter is shared by all three fields, so a JSON null becomes a null
     * property.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "url")

    override fun toString(): String = "GeneratedJsonAdapter(WebActivity.EventData)"

    override fun fromJson(reader: JsonReader): WebActivity.EventData {
        reader.beginObject()
        var url: String? = null
        var eventName: String? = null
        var id: String? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options. For example, "eventName" gives 1.
            when (reader.selectName(options)) {
                0 -> url = nullableStringAdapter.fromJson(reader)
                1 -> eventName = nullableStringAdapter.fromJson(reader)
                2 -> id = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WebActivity.EventData(
                url = url,
                eventName = eventName,
                id = id
            )
    }

    override fun toJson(writer: JsonWriter, value_: WebActivity.EventData?) {
        if (value_ == null) {
            // A null object itself cannot be written, although null fields can.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("URL")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("eventName")
        nullableStringAdapter.toJson(writer, value_.eventName)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
