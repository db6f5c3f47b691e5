/*
 * Converts RegisterFcmParamRequest to and from JSON through Moshi's streaming reader and writer.
 * fromJson matches each key against options by index and reads its value with one shared nullable
 * String adapter. It also clears one bit in a mask for every key it sees. When all nine keys
 * appear, it calls the primary constructor directly; otherwise it passes the mask to Kotlin's
 * synthetic defaults constructor, which is found by reflection once and cached in constructorRef.
 * toJson writes all nine keys in a fixed order.
 */
package net.zallerel.driver.base.api.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * @see RegisterFcmParamRequest
 */
class RegisterFcmParamRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegisterFcmParamRequest>() {
  /**
   * The capacity 45 equals the length of the fixed label, so the builder never has to grow.
   */
  public override fun toString(): String =
      buildString(45) { append("GeneratedJsonAdapter(RegisterFcmParamRequest)") }

  /**
   * The position of each name here is both its branch number in fromJson's when and its bit
   * position in mask0, so reordering these names breaks the mapping unless both are changed too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token",
      "audience", "os", "imei", "device_name", "platform", "app_id", "model_name", "app_version")

  /**
   * This one adapter serves all nine properties and yields null for a JSON null; the "token"
   * argument only labels it in Moshi's error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "token")

  @Volatile
  private var constructorRef: Constructor<RegisterFcmParamRequest>? = null

  /**
   * Keys may arrive in any order. A repeated key overwrites the earlier value, and a key whose
   * value is JSON null still counts as present.
   */
  public override fun fromJson(reader: JsonReader): RegisterFcmParamRequest {
    var token: String? = null
    var audience: String? = null
    var os: String? = null
    var imei: String? = null
    var deviceName: String? = null
    var platform: String? = null
    var appId: String? = null
    var modelName: String? = null
    var appVersion: String? = null
    // All 32 bits start set; bits 0 to 8 mark the nine properties still missing, and each is
    // cleared when its key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // token
          token = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          // audience
          audience = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          // os
          os = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          // imei
          imei = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          // device_name
          deviceName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          // platform
          platform = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          // app_id
          appId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          // model_name
          modelName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          // app_version
          appVersion = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed together with their whole value, nested or not, so the
          // reader stays aligned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffe00 is the starting mask with only bits 0 to 8 cleared, meaning every key was seen.
    // For example, a body with only token and os clears bits 0 and 2, leaving 0xfffffffa, so the
    // else branch runs.
    return if (mask0 == 0xfffffe00.toInt()) {
      // All parameters with defaults are present, invoke the constructor directly.
      RegisterFcmParamRequest(
          token = token,
          audience = audience,
          os = os,
          imei = imei,
          deviceName = deviceName,
          platform = platform,
          appId = appId,
          modelName = modelName,
          appVersion = appVersion
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RegisterFcmParamRequest> =
          this.constructorRef ?: RegisterFcmParamRequest::class.java.getDeclaredConstructor(
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
              .also { this.constructorRef = it }
      // Set bits in mask0 tell the constructor which arguments to replace with their defaults,
      // which are all null here, so the result matches the direct call for the same input. The
      // trailing null fills the DefaultConstructorMarker slot.
      localConstructor.newInstance(
          token,
          audience,
          os,
          imei,
          deviceName,
          platform,
          appId,
          modelName,
          appVersion,
          mask0,
          null
      )
    }
  }

  /**
   * Every property is written even when it is null; whether a null entry reaches the output
   * depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: RegisterFcmParamRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    nullableStringAdapter.toJson(writer, value_.token)
    writer.name("audience")
    nullableStringAdapter.toJson(writer, value_.audience)
    writer.name("os")
    nullableStringAdapter.toJson(writer, value_.os)
    writer.name("imei")
    nullableStringAdapter.toJson(writer, value_.imei)
    writer.name("device_name")
    nullableStringAdapter.toJson(writer, value_.deviceName)
    writer.name("platform")
    nullableStringAdapter.toJson(writer, value_.platform)
    writer.name("app_id")
    nullableStringAdapter.toJson(writer, value_.appId)
    writer.name("model_name")
    nullableStringAdapter.toJson(writer, value_.modelName)
    writer.name("app_version")
    nullableStringAdapter.toJson(writer, value_.appVersion)
    writer.endObject()
  }
}
