/*
 * Reads and writes DriverReportConfig as a JSON object with report_problem and url, both through
 * one nullable String adapter. fromJson clears a mask bit for each key it sees and skips unknown
 * keys. With both keys present it calls the public constructor. Otherwise the cached
 * default-argument constructor fills in the missing ones: "" for reportProblem and null for url.
 * toJson writes both keys in that fixed order.
 */
package net.zallerel.driver.app.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [DriverReportConfig].
 */
class DriverReportConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DriverReportConfig>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("report_problem", "url")

    /**
     * Shared by both properties, since each has the type String?.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "reportProblem")

    @Volatile
    private var constructorRef: Constructor<DriverReportConfig>? = null

    override fun toString(): String {
        return buildString(40) { append("GeneratedJsonAdapter(DriverReportConfig)") }
    }

    override fun fromJson(reader: JsonReader): DriverReportConfig {
        var string01: String? = null
        var string02: String? = null
        // Each bit still set marks a property that keeps its default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            val selection0 = reader.selectName(this.options)
            when (selection0) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    string01 = this.nullableStringAdapter.fromJson(reader)
                    // A repeated report_problem overwrites the earlier value, and the mask does
                    // not change because the bit is already clear.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    string02 = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // {"url": "x"} gives -1 and not 2 = -3, not -4. reportProblem then gets "" from the
        // default-argument constructor while url keeps "x".
        if (mask0 == -4) {
            return DriverReportConfig(
                reportProblem = string01,
                url = string02
            )
        }
        var constructor = this.constructorRef
        if (constructor == null) {
            constructor = DriverReportConfig::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
        }
        // Only properties whose bit is still set are replaced. A url read as an explicit null has
        // its bit cleared and stays null.
        return constructor.newInstance(string01, string02, Integer.valueOf(mask0), null)
    }

    override fun toJson(writer: JsonWriter, value_: DriverReportConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("report_problem")
        this.nullableStringAdapter.toJson(writer, value_.reportProblem)
        writer.name("url")
        this.nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
