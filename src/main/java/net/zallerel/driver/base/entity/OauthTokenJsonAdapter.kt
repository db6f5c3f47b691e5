/*
 * Converts OauthToken to and from a JSON object with Moshi, using one nullable String delegate for
 * all nine keys. fromJson reads each recognised key into a local and clears that key's bit in an
 * Int mask. It then calls the primary constructor when all nine keys were seen; otherwise it uses
 * a reflectively found Kotlin defaults constructor, cached in constructorRef. As a result, absent
 * keys receive the declared defaults, while keys present as JSON null stay null. toJson writes all
 * nine keys in options order.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

@Suppress("NAME_SHADOWING")
class OauthTokenJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OauthToken>() {
  /**
   * The index order here decides which branch of fromJson runs and which bit it clears, so the
   * keys must stay in step with both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "created_at", "updated_at",
      "full_name", "phone", "aud", "access_token", "refresh_token", "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  @Volatile
  private var constructorRef: Constructor<OauthToken>? = null

  override fun toString(): String = "GeneratedJsonAdapter(OauthToken)"

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): OauthToken {
    var tokenId: String? = null
    var createdAt: String? = null
    var updatedAt: String? = null
    var fullName: String? = null
    var phone: String? = null
    var audience: String? = null
    var accessToken: String? = null
    var refreshToken: String? = null
    var status: String? = null
    // Starts with every bit set; branch n ands in a mask with only bit n cleared, for example
    // 0xffffffbf clears bit 6 for access_token.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          tokenId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          createdAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          updatedAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          fullName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          phone = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          audience = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          accessToken = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          refreshToken = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Bits 0 to 8 are all clear only when all nine keys were present; {"access_token":"x"} alone
    // leaves 0xffffffbf, which sends the other eight properties to their defaults through the
    // reflective path.
    if (mask0 == 0xfffffe00.toInt()) {
      return OauthToken(
          id = tokenId, 
          created_at = createdAt, 
          updated_at = updatedAt, 
          full_name = fullName, 
          phone = phone, 
          aud = audience, 
          access_token = accessToken, 
          refresh_token = refreshToken, 
          status = status
      )
    } else {
      @Suppress("ReplaceJavaStaticMethodWithKotlinAnalog")
      var localConstructor: Constructor<OauthToken>? = this.constructorRef
      if (localConstructor == null) {
        // Nine String parameters followed by the Int mask and DefaultConstructorMarker must mirror
        // OauthToken's constructor, or the lookup throws NoSuchMethodException the first time a
        // key is missing.
        localConstructor = OauthToken::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
        this.constructorRef = localConstructor
      }
      // Each bit still set in mask0 replaces the matching argument with its declared default; the
      // final null fills the marker slot.
      return localConstructor.newInstance(
          tokenId,
          createdAt,
          updatedAt,
          fullName,
          phone,
          audience,
          accessToken,
          refreshToken,
          status,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all nine keys even when a value is null, and the writer's serializeNulls setting
   * decides whether such keys appear as null or are dropped; a null OauthToken is refused unless
   * the adapter is wrapped in nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: OauthToken?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("created_at")
    nullableStringAdapter.toJson(writer, value_.created_at)
    writer.name("updated_at")
    nullableStringAdapter.toJson(writer, value_.updated_at)
    writer.name("full_name")
    nullableStringAdapter.toJson(writer, value_.full_name)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value_.phone)
    writer.name("aud")
    nullableStringAdapter.toJson(writer, value_.aud)
    writer.name("access_token")
    nullableStringAdapter.toJson(writer, value_.access_token)
    writer.name("refresh_token")
    nullableStringAdapter.toJson(writer, value_.refresh_token)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
