/*
 * Reads and writes AccountResponse objects with the keys data, code and message. fromJson decodes
 * data through the Account adapter and rejects it when it is null or missing, then builds the
 * response from it. code and message are assigned afterwards, and only when their keys appeared,
 * so an absent key leaves whatever value the new instance already holds. toJson always writes all
 * three keys.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AccountResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AccountResponse>() {
    private val options = JsonReader.Options.of("data", "code", "message")

    /**
     * Typed nullable so the adapter can hand back JSON null; fromJson turns a null result into an
     * error right away.
     */
    private val accountAdapter = moshi.adapter<Account?>(Account::class.java, emptySet(), "data")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "code")

    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(AccountResponse)") }

    override fun fromJson(reader: JsonReader): AccountResponse {
        return with(reader) {
            beginObject()
            var data: Account? = null
            var code: String? = null
            var message: String? = null
            // These flags tell an absent key apart from an explicit JSON null; both leave the
            // local null, but only a present key overwrites the property.
            var codeSet = false
            var messageSet = false

            while (hasNext()) {
                when (selectName(options)) {
                    -1 -> {
                        skipName()
                        skipValue()
                        continue
                    }
                    0 -> {
                        data = accountAdapter.fromJson(this)
                        // An explicit "data": null fails here, before the rest of the object is
                        // read.
                        if (data == null) {
                            throw Util.unexpectedNull("data_", "data", this)
                        }
                    }
                    1 -> {
                        code = nullableStringAdapter.fromJson(this)
                        codeSet = true
                    }
                    2 -> {
                        message = nullableStringAdapter.fromJson(this)
                        messageSet = true
                    }
                }
            }
            endObject()

            // data is still null only if the key never appeared, which throws a missing-property
            // error. code and message are set after construction because the constructor takes
            // only data.
            return@with data?.let {
                AccountResponse(it).apply {
                    if (codeSet) {
                        this.code = code
                    }
                    if (messageSet) {
                        this.message = message
                    }
                }
            } ?: throw Util.missingProperty("data_", "data", this)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AccountResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        accountAdapter.toJson(writer, value_.data)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
