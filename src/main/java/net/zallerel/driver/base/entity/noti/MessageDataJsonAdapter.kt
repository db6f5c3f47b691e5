/*
 * Reads and writes MessageData as a JSON object in Moshi's streaming style. Each key's position in
 * the options table picks its branch in fromJson, and toJson names the same keys in the same
 * order. A new field therefore needs an option, a branch, a write and a constructor argument
 * together. Nested msg, wzrkParams and tags values go to delegate adapters, built once from the
 * supplied Moshi, and those adapters decide how the nested parts parse.
 */
package net.zallerel.driver.base.entity.noti

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

class MessageDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MessageData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "msg", "date", "isRead",
      "wzrk_ttl", "tags", "wzrk_id", "wzrkParams")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableMsgAdapter: JsonAdapter<Msg?> = moshi.adapter(Msg::class.java, emptySet(),
      "msg")

  /**
   * One boxed Long adapter serves both date and wzrk_ttl; the two values land in separate locals
   * only by their indexes, 2 and 4.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "date")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isRead")

  /**
   * Types.newParameterizedType keeps String as the element type, which List::class.java alone
   * would lose to erasure.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "tags")

  private val nullableWzrkParamsAdapter: JsonAdapter<WzrkParams?> =
      moshi.adapter(WzrkParams::class.java, emptySet(), "wzrkParams")

  /**
   * 33 is the exact result length: 21 prefix characters, 11 for MessageData and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("MessageData").append(')') }

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): MessageData {
    // Throws unless the next token starts an object, so a top-level JSON null is not accepted
    // here.
    reader.beginObject()
    var id: String? = null
    var msg: Msg? = null
    var date: Long? = null
    var isRead: Boolean? = null
    var wzrk_ttl: Long? = null
    var tags: List<String>? = null
    var wzrk_id: String? = null
    var wzrkParams: WzrkParams? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> msg = nullableMsgAdapter.fromJson(reader)
        2 -> date = nullableLongAdapter.fromJson(reader)
        3 -> isRead = nullableBooleanAdapter.fromJson(reader)
        4 -> wzrk_ttl = nullableLongAdapter.fromJson(reader)
        5 -> tags = nullableListOfStringAdapter.fromJson(reader)
        6 -> wzrk_id = nullableStringAdapter.fromJson(reader)
        7 -> wzrkParams = nullableWzrkParamsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every argument is nullable, so a payload with none of these keys still builds a MessageData
    // with all fields null.
    return MessageData(
        id = id,
        msg = msg,
        date = date,
        isRead = isRead,
        wzrk_ttl = wzrk_ttl,
        tags = tags,
        wzrk_id = wzrk_id,
        wzrkParams = wzrkParams
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: MessageData?) {
    // Null is refused here; wrapping the adapter with nullSafe() writes JSON null before this
    // method is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("msg")
    nullableMsgAdapter.toJson(writer, value_.msg)
    writer.name("date")
    nullableLongAdapter.toJson(writer, value_.date)
    writer.name("isRead")
    nullableBooleanAdapter.toJson(writer, value_.isRead)
    writer.name("wzrk_ttl")
    nullableLongAdapter.toJson(writer, value_.wzrk_ttl)
    writer.name("tags")
    nullableListOfStringAdapter.toJson(writer, value_.tags)
    writer.name("wzrk_id")
    nullableStringAdapter.toJson(writer, value_.wzrk_id)
    writer.name("wzrkParams")
    nullableWzrkParamsAdapter.toJson(writer, value_.wzrkParams)
    writer.endObject()
  }
}
