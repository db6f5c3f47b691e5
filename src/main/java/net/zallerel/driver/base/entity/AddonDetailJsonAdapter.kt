/*
 * Converts AddonDetail to and from a JSON object keyed id, icon_url, name, description,
 * description_url, display_name and can_disable. fromJson reads the keys in any order through
 * selectName, records in mask0 which ones appeared, and skips keys it does not know. With all
 * seven present it calls the AddonDetail constructor with named arguments. Otherwise it falls back
 * to a cached reflective constructor that fills the missing properties with the class defaults,
 * which are all null. toJson writes every property back under the same keys.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddonDetailJsonAdapter(moshi: Moshi) : JsonAdapter<AddonDetail>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "icon_url", "name",
      "description", "description_url", "display_name", "can_disable")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  /**
   * One String adapter is shared by the five String properties, iconUrl through displayName.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "iconUrl")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "canDisable")

  @Volatile
  private var constructorRef: Constructor<AddonDetail>? = null

  override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(AddonDetail)") }

  override fun fromJson(reader: JsonReader): AddonDetail {
    var id: Int? = null
    var iconUrl: String? = null
    var name: String? = null
    var description: String? = null
    var descriptionUrl: String? = null
    var displayName: String? = null
    var canDisable: Boolean? = null
    // All bits start set, and branch n clears bit 1 shl n. Example: a body holding id, name and
    // can_disable clears 0x1, 0x4 and 0x40, leaving 0xffffffba.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // id
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (0x1.inv())
        }

        1 -> {
          iconUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x2.inv())
        }

        2 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x4.inv())
        }

        3 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x8.inv())
        }

        4 -> {
          descriptionUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x10.inv())
        }

        5 -> {
          displayName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x20.inv())
        }

        6 -> {
          canDisable = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (0x40.inv())
        }

        -1 -> {
          // selectName returns -1 for a key outside options. Both the name and its whole value,
          // nested objects included, must be consumed to keep the reader aligned on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only a mask with the low seven bits clear, 0xffffff80, takes this direct path. The
    // 0xffffffba example above goes on to the reflective constructor.
    if (mask0 == 0xffffff80.toInt()) {
      return AddonDetail(
          id = id,
          iconUrl = iconUrl,
          name = name,
          description = description,
          descriptionUrl = descriptionUrl,
          displayName = displayName,
          canDisable = canDisable,
      )
    }

    // Some properties were absent: the synthetic constructor applies their defaults.
    var localConstructor = constructorRef
    if (localConstructor == null) {
      localConstructor = AddonDetail::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    }
    // The final null fills the marker parameter. Every default here is null, so a missing key and
    // an explicit JSON null give the same value.
    return localConstructor.newInstance(id, iconUrl, name, description, descriptionUrl,
        displayName, canDisable, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: AddonDetail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("icon_url")
    nullableStringAdapter.toJson(writer, value_.iconUrl)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("description_url")
    nullableStringAdapter.toJson(writer, value_.descriptionUrl)
    writer.name("display_name")
    nullableStringAdapter.toJson(writer, value_.displayName)
    writer.name("can_disable")
    nullableBooleanAdapter.toJson(writer, value_.canDisable)
    writer.endObject()
  }
}
