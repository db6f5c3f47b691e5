/*
 * Converts ProofOfWork to and from a JSON object with the string keys photo, lat and lng. fromJson
 * accepts the keys in any order and skips unknown ones. It records in a bitmask which keys it saw,
 * then calls either the plain constructor or a cached reflective one that fills in defaults.
 * toJson writes the three keys in a fixed order.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class ProofOfWorkJsonAdapter(moshi: Moshi) : JsonAdapter<ProofOfWork>() {
  /**
   * The when branches 0, 1 and 2 in fromJson depend on this index order, and selectName yields -1
   * for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("photo", "lat", "lng")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "photo")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ProofOfWork").append(')') }

  /**
   * The constructor is looked up on the first read that lacks a key and is reused after that. If
   * two threads race, the only effect is that the lookup is repeated.
   */
  @Volatile
  private var constructorRef: Constructor<ProofOfWork>? = null

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): ProofOfWork {
    // All bits start set and each key read clears its own bit, so any bit still set marks a
    // parameter left to its default. A repeated key just overwrites the value.
    var mask0 = -1
    // initialize properties with default values
    var photo: String? = null
    var lat: String? = null
    var lng: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          photo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          lat = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          lng = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // For example, if only photo and lat are present, the mask ends at 0xfffffffc with bit 2 still
    // set, so the reflective branch runs and lng gets its default.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ProofOfWork(
        photo,
        lat,
        lng
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<ProofOfWork> = this.constructorRef ?:
          ProofOfWork::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType, Util
          .DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      val instance = localConstructor.newInstance(
        photo,
        lat,
        lng,
        mask0,
        null
        )
      return instance
    }
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: ProofOfWork?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("photo")
    nullableStringAdapter.toJson(writer, value_.photo)

    writer.name("lat")
    nullableStringAdapter.toJson(writer, value_.lat)

    writer.name("lng")
    nullableStringAdapter.toJson(writer, value_.lng)

    writer.endObject()
  }
}
