/*
 * Reads and writes Client as a JSON object with the keys html and view_type, through one shared
 * nullable String adapter. fromJson records in mask0 which keys were present. If both were, it
 * calls the constructor directly; otherwise it uses the default-arguments constructor, which it
 * looks up once and keeps in constructorRef. toJson always writes both keys.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

internal class ClientJsonAdapter(moshi: Moshi) : JsonAdapter<Client>() {
	private val options: JsonReader.Options = JsonReader.Options.of("html", "view_type")
	private val nullableStringAdapter: JsonAdapter<String> =
		moshi.adapter(String::class.java, emptySet(), "html")

	@Volatile
	private var constructorRef: Constructor<Client>? = null

	/**
	 * 28 is the exact result length: 21 characters of prefix, 6 of name and 1 parenthesis.
	 */
	override fun toString(): String = buildString(28) {
		append("GeneratedJsonAdapter(").append("Client").append(')')
	}
	@Throws(IOException::class)
	override fun fromJson(reader: com.squareup.moshi.JsonReader): Client {
		reader.beginObject()
		// Bit 0 tracks html and bit 1 tracks view_type; a read clears the bit, even when the value
		// read is null.
		var mask0 = -1
		var html: String? = null
		var viewType: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    html = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    viewType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
		reader.endObject()
		// 0xfffffffc has bits 0 and 1 cleared, meaning both keys were seen.
		if (mask0 == 0xfffffffc.toInt()) {
			return Client(html, viewType)
		}
		@Suppress("unchecked_cast") var localConstructor = constructorRef
        if (localConstructor == null) {
			// A missing key leaves its bit set, and the constructor then applies Client's default,
			// null. For example, {"html":"x"} leaves mask 0xfffffffe, so viewType gets the
			// default.
			val parameterTypes = arrayOf(String::class.java, String::class.java, Int::class.javaPrimitiveType,
		        Util.DEFAULT_CONSTRUCTOR_MARKER)
			localConstructor = Client::class.java.getDeclaredConstructor(*parameterTypes)
			constructorRef = localConstructor
		}
		val localInstance = localConstructor.newInstance(html, viewType, mask0, null)
		return localInstance
	}

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: Client?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("html")
        nullableStringAdapter.toJson(writer, value_.html)
        writer.name("view_type")
        nullableStringAdapter.toJson(writer, value_.viewType)
        writer.endObject()
    }
}
