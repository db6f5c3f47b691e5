/*
 * Moshi adapter that reads and writes LanguageResponse as a JSON object with a single "data"
 * array. Each LanguageConfig element is handled by the list adapter obtained from the Moshi
 * instance.
 */
package net.zallerel.driver.base.use_case.language

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import net.zallerel.driver.base.entity.LanguageConfig

public class UpdateLanguageUseCase_LanguageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateLanguageUseCase.LanguageResponse>() {
    /**
     * Index 0 of these options is what selectName returns for "data".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val listOfLanguageConfigAdapter: JsonAdapter<List<LanguageConfig>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, LanguageConfig::class.java), emptySet(), "data")

    /**
     * Gives the adapter a readable name that includes the target type.
     */
    public override fun toString(): String = buildString(60) {
            append("GeneratedJsonAdapter(").append("UpdateLanguageUseCase.LanguageResponse")
            append(')')
        }

    public override fun fromJson(reader: JsonReader): UpdateLanguageUseCase.LanguageResponse {
        var data_: List<LanguageConfig>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names return -1, and both the name and its value are skipped. A repeated
            // "data" field keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for "data" is rejected instead of being stored.
                0 -> data_ = listOfLanguageConfigAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                            "data", reader)
            }
        }
        reader.endObject()
        // An object with no "data" field fails with a missing-property error.
        if (data_ == null) {
            throw Util.missingProperty("data_", "data", reader)
        }
        return UpdateLanguageUseCase.LanguageResponse(data_)
    }

    public override fun toJson(writer: JsonWriter, value_: UpdateLanguageUseCase.LanguageResponse?) {
        // This adapter does not write null; callers must wrap it in nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfLanguageConfigAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
