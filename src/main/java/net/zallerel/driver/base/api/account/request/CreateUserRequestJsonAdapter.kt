/*
 * Reads and writes CreateUserRequest as a JSON object with ten snake_case keys. fromJson collects
 * each key into a local variable and clears one bit of mask0 for each defaulted property it sees.
 * After the object closes, it checks the required strings and picks a constructor. If every
 * defaulted property was present, it calls the normal constructor. Otherwise it calls Kotlin's
 * synthetic defaults constructor with the mask, which is looked up once by reflection and cached
 * in constructorRef. toJson writes all ten keys in declaration order.
 */
package net.zallerel.driver.base.api.account.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CreateUserRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreateUserRequest>() {
  /**
   * Option indexes 0 to 9 follow the constructor parameter order, and the mask bits below use
   * those same positions.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("full_name", "phone_number",
      "region_code", "phone_number_code", "email", "locale", "city_code", "country_code",
      "language_code", "document")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * One nullable string adapter serves all four optional string fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "locale")

  private val nullableDocumentAdapter: JsonAdapter<CreateUserRequest.Document?> =
      moshi.adapter(CreateUserRequest.Document::class.java, emptySet(), "document")

  /**
   * Cached reflective constructor. Two threads may both look it up before either stores it, which
   * only repeats an equal lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CreateUserRequest>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("CreateUserRequest").append(')') }

  override fun fromJson(reader: JsonReader): CreateUserRequest {
    var name: String? = null
    var phoneNumber: String? = null
    var regionCode: String? = null
    var phoneNumberCode: String? = null
    var email: String? = null
    var locale: String? = null
    var cityCode: String? = null
    var countryCode: String? = null
    var languageCode: String? = null
    var document: CreateUserRequest.Document? = null
    // Starts with every bit set. A set bit tells the synthetic constructor to use that parameter's
    // default, and a cleared bit means the value came from JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "full_name",
              reader)
        }
        1 -> {
          phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber",
              "phone_number", reader)
        }
        2 -> {
          regionCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("regionCode",
              "region_code", reader)
        }
        3 -> {
          phoneNumberCode = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("phoneNumberCode", "phone_number_code", reader)
        }
        4 -> {
          email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
              reader)
        }
        5 -> {
          locale = nullableStringAdapter.fromJson(reader)
          // Clears bit 5 (0x20), the position of locale. An explicit JSON null still counts as
          // supplied and stays null.
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          cityCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          countryCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          languageCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          document = nullableDocumentAdapter.fromJson(reader)
          // Clears bit 9 (0x200). A JSON null here yields a null document, while leaving out the
          // key yields the default empty Document.
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 5 through 9 from -1 removes 0x3e0 and leaves 0xfffffc1f. Example: if only
    // locale and document appear, mask0 is 0xfffffddf, so bits 6 to 8 stay set and the reflective
    // branch defaults cityCode, countryCode and languageCode.
    if (mask0 == 0xfffffc1f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CreateUserRequest(
          name = name ?: throw Util.missingProperty("name", "full_name", reader),
          phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phone_number",
              reader),
          regionCode = regionCode ?: throw Util.missingProperty("regionCode", "region_code",
              reader),
          phoneNumberCode = phoneNumberCode ?:
              throw Util.missingProperty("phoneNumberCode", "phone_number_code", reader),
          email = email ?: throw Util.missingProperty("email", "email", reader),
          locale = locale,
          cityCode = cityCode,
          countryCode = countryCode,
          languageCode = languageCode,
          document = document
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CreateUserRequest> = this.constructorRef ?:
          CreateUserRequest::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              CreateUserRequest.Document::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Argument order must match the parameter types looked up above: ten values, then the mask,
      // then null for the default-constructor marker. Required fields are still checked here and
      // throw missingProperty when absent.
      return localConstructor.newInstance(
          name ?: throw Util.missingProperty("name", "full_name", reader),
          phoneNumber ?: throw Util.missingProperty("phoneNumber", "phone_number", reader),
          regionCode ?: throw Util.missingProperty("regionCode", "region_code", reader),
          phoneNumberCode ?: throw Util.missingProperty("phoneNumberCode", "phone_number_code",
              reader),
          email ?: throw Util.missingProperty("email", "email", reader),
          locale,
          cityCode,
          countryCode,
          languageCode,
          document,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CreateUserRequest?) {
    // A null request is rejected here; wrap the adapter with nullSafe to accept it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("full_name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("phone_number")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("region_code")
    stringAdapter.toJson(writer, value_.regionCode)
    writer.name("phone_number_code")
    stringAdapter.toJson(writer, value_.phoneNumberCode)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("locale")
    // Null optional values are handed to the nullable adapter rather than skipped, so the key is
    // always written first.
    nullableStringAdapter.toJson(writer, value_.locale)
    writer.name("city_code")
    nullableStringAdapter.toJson(writer, value_.cityCode)
    writer.name("country_code")
    nullableStringAdapter.toJson(writer, value_.countryCode)
    writer.name("language_code")
    nullableStringAdapter.toJson(writer, value_.languageCode)
    writer.name("document")
    nullableDocumentAdapter.toJson(writer, value_.document)
    writer.endObject()
  }
}
