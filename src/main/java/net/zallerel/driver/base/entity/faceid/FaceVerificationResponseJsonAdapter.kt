/*
 * Converts FaceVerificationResponse to and from JSON, sharing one Int, String, Long and Double
 * adapter among all fields of the same type. fromJson walks the object and records which of the
 * twelve keys appeared in the low twelve bits of mask0. It then chooses between the plain
 * constructor and the Kotlin defaults constructor, so missing keys keep the class's defaults.
 * toJson emits all twelve keys in declaration order.
 */
package net.zallerel.driver.base.entity.faceid

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class FaceVerificationResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FaceVerificationResponse>() {
  /**
   * Each name's index here is what selectName returns. It also sets the when branch and the mask0
   * bit, 0 through 11, that the key uses.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "user_id", "enrollment_status",
      "enrollment_time", "enrollment_matching_rate", "checkin_status", "checkin_time",
      "checkin_matching_rate", "checkin_attempt", "created_at", "updated_at", "max_attempt")

  /**
   * Asking for the boxed Integer type gives an adapter whose value can be null, matching the
   * nullable fields it serves.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "userId")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "enrollmentTime")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "enrollmentMatchingRate")

  /**
   * Cached after the first reflective lookup. Volatile makes the stored constructor visible to
   * other threads. A race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<FaceVerificationResponse>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("FaceVerificationResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): FaceVerificationResponse {
    // These starting values match the class defaults, but they matter only on the
    // direct-constructor path, where every key was read and overwrote them anyway.
    var id: Int? = 0
    var userId: String? = null
    var enrollmentStatus: String? = null
    var enrollmentTime: Long? = 0
    var enrollmentMatchingRate: Double? = 0.0
    var checkinStatus: String? = null
    var checkinTime: Long? = 0
    var checkinMatchingRate: Double? = 0.0
    var checkinAttempt: Int? = 0
    var createdAt: String? = null
    var updatedAt: String? = null
    var maxAttempt: Int? = 3
    // Starts all ones. Each key read clears its own bit, so any bit left set among the low twelve
    // marks an absent field.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          userId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          enrollmentStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          enrollmentTime = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          enrollmentMatchingRate = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          checkinStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          checkinTime = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          checkinMatchingRate = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          checkinAttempt = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          createdAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          updatedAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          maxAttempt = nullableIntAdapter.fromJson(reader)
          // 0x800 is bit 11, the last of the twelve key bits.
          mask0 = mask0 and 0x800.inv()
        }
        -1 -> {
          // Keys not in options are skipped with their values, so new server fields are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff000 means all twelve low bits are clear, so every key was present. If only "id" and
    // "user_id" arrive, mask0 is 0xfffffffc, the else branch runs, and maxAttempt becomes 3,
    // enrollmentTime 0 and checkinStatus null.
    return if (mask0 == 0xfffff000.toInt()) {
        FaceVerificationResponse(
            id = id,
            userId = userId,
            enrollmentStatus = enrollmentStatus,
            enrollmentTime = enrollmentTime,
            enrollmentMatchingRate = enrollmentMatchingRate,
            checkinStatus = checkinStatus,
            checkinTime = checkinTime,
            checkinMatchingRate = checkinMatchingRate,
            checkinAttempt = checkinAttempt,
            createdAt = createdAt,
            updatedAt = updatedAt,
            maxAttempt = maxAttempt,
        )
      } else {
        // The parameter list is the twelve field types in declaration order, boxed where the field
        // is nullable, then the primitive int mask, then DefaultConstructorMarker. It must stay in
        // step with the data class constructor, or getDeclaredConstructor throws.
        val localConstructor = constructorRef ?:
            FaceVerificationResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                String::class.java, String::class.java, Long::class.javaObjectType,
            Double::class.javaObjectType, String::class.java, Long::class.javaObjectType,
            Double::class.javaObjectType, Int::class.javaObjectType, String::class.java,
            String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
            DefaultConstructorMarker::class.java).also {
                constructorRef = it
              }
        // Set bits in mask0 make the constructor use each field's declared default. The final null
        // occupies the marker parameter.
        localConstructor.newInstance(
            id,
            userId,
            enrollmentStatus,
            enrollmentTime,
            enrollmentMatchingRate,
            checkinStatus,
            checkinTime,
            checkinMatchingRate,
            checkinAttempt,
            createdAt,
            updatedAt,
            maxAttempt,
            mask0,
            null,
        )
      }
  }

  override fun toJson(writer: JsonWriter, value_: FaceVerificationResponse?) {
    if (value_ == null) {
      // A null value is rejected instead of written. Callers that need JSON null must use
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null. Whether a null is actually emitted depends
    // on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("user_id")
    nullableStringAdapter.toJson(writer, value_.userId)
    writer.name("enrollment_status")
    nullableStringAdapter.toJson(writer, value_.enrollmentStatus)
    writer.name("enrollment_time")
    nullableLongAdapter.toJson(writer, value_.enrollmentTime)
    writer.name("enrollment_matching_rate")
    nullableDoubleAdapter.toJson(writer, value_.enrollmentMatchingRate)
    writer.name("checkin_status")
    nullableStringAdapter.toJson(writer, value_.checkinStatus)
    writer.name("checkin_time")
    nullableLongAdapter.toJson(writer, value_.checkinTime)
    writer.name("checkin_matching_rate")
    nullableDoubleAdapter.toJson(writer, value_.checkinMatchingRate)
    writer.name("checkin_attempt")
    nullableIntAdapter.toJson(writer, value_.checkinAttempt)
    writer.name("created_at")
    nullableStringAdapter.toJson(writer, value_.createdAt)
    writer.name("updated_at")
    nullableStringAdapter.toJson(writer, value_.updatedAt)
    writer.name("max_attempt")
    nullableIntAdapter.toJson(writer, value_.maxAttempt)
    writer.endObject()
  }
}
