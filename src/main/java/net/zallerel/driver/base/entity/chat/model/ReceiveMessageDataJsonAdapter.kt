/*
 * Converts ReceiveMessageData to and from JSON, handing each field to a nested Moshi adapter that
 * is looked up once when this adapter is built. fromJson matches each key against options and
 * clears that key's bit in mask0. It then builds the object either with the plain constructor or
 * through the Kotlin default-arguments constructor, which fills in the declared defaults for keys
 * that never appeared. toJson writes all seven keys in a fixed order.
 */
package net.zallerel.driver.base.entity.chat.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class ReceiveMessageDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReceiveMessageData>() {
  /**
   * The position of each name in this list is the index selectName returns, so the order must
   * match the when branches and the bit each branch clears in mask0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "etype", "ename", "error",
      "epayload", "equickmessage", "ejoin")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableErrorAdapter: JsonAdapter<Error?> =
      moshi.adapter(Error::class.java, emptySet(), "error")

  private val nullableChatMessageAdapter: JsonAdapter<ChatMessage?> =
      moshi.adapter(ChatMessage::class.java, emptySet(), "payload")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "equickMessage")

  private val nullableListOfChatMessageAdapter: JsonAdapter<List<ChatMessage>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ChatMessage::class.java),
      emptySet(), "ejoin")

  /**
   * Filled lazily on the first object that lacks some keys. If two threads race, both look the
   * constructor up, and either result can be used.
   */
  @Volatile
  private var constructorRef: Constructor<ReceiveMessageData>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ReceiveMessageData").append(')')
    }

  override fun fromJson(reader: JsonReader): ReceiveMessageData {
    var id: String? = null
    var etype: String? = "chat"
    var name: String? = null
    var error: Error? = null
    var payload: ChatMessage? = null
    var equickMessage: List<String>? = null
    var ejoin: List<ChatMessage>? = null
    // Starts with every bit set. Bit n is cleared when the key at options index n is read, so a
    // set bit means the key was absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          // An explicit JSON null clears the bit too, so etype becomes null rather than "chat".
          // Only a missing key falls back to the default.
          etype = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          error = nullableErrorAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          payload = nullableChatMessageAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          equickMessage = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          ejoin = nullableListOfChatMessageAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        -1 -> {
          // Unknown keys are skipped together with their values, so extra server fields do not
          // stop parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 means the low seven bits are all clear, so all seven keys were present. For
    // example, if only "id" and "etype" arrive, mask0 is 0xfffffffc, which takes the else branch,
    // and the other five fields get their defaults.
    return if (mask0 == 0xffffff80.toInt()) {
        ReceiveMessageData(
            id = id,
            etype = etype,
            name = name,
            error = error,
            payload = payload,
            equickMessage = equickMessage,
            ejoin = ejoin,
        )
      } else {
        // The synthetic constructor takes the seven field values, then an int mask whose set bits
        // select the declared default, then a DefaultConstructorMarker. The parameter types listed
        // here must change whenever the class fields change.
        val localConstructor = constructorRef ?: ReceiveMessageData::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            Error::class.java,
            ChatMessage::class.java,
            List::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            DefaultConstructorMarker::class.java,
            ).also { constructorRef = it }
        // mask0 is passed as the default mask. The trailing null fills the marker slot.
        localConstructor.newInstance(
            id,
            etype,
            name,
            error,
            payload,
            equickMessage,
            ejoin,
            mask0,
            null,
        )
      }
  }

  override fun toJson(writer: JsonWriter, value_: ReceiveMessageData?) {
    if (value_ == null) {
      // Only non-null values are accepted here. Wrapping the adapter with nullSafe() lets a null
      // be written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("etype")
    nullableStringAdapter.toJson(writer, value_.etype)
    writer.name("ename")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("error")
    nullableErrorAdapter.toJson(writer, value_.error)
    writer.name("epayload")
    nullableChatMessageAdapter.toJson(writer, value_.payload)
    writer.name("equickmessage")
    nullableListOfStringAdapter.toJson(writer, value_.equickMessage)
    writer.name("ejoin")
    nullableListOfChatMessageAdapter.toJson(writer, value_.ejoin)
    writer.endObject()
  }
}
