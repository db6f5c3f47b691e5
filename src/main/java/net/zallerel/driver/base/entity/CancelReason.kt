package net.zallerel.driver.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * A reason the driver can give for cancelling. powMediaMethod says how the proof photo is taken.
 */
@JsonClass(generateAdapter = true)
data class CancelReason(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "code") val code: Int? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "point_types") val pointTypes: List<String>? = null,
    @Json(name = "service_types") val serviceTypes: List<String>? = null,
    @Json(name = "pow_media_method") val powMediaMethod: String? = null,
) : Serializable {

    /** Null when no proof is asked for. */
    val type: Type?
        get() = Type.entries.find { it.value.equals(powMediaMethod, true) }

    /** The proof the reason asks for (the image screen's kind), null when none. */
    fun getImageSelected(): Type? = type

    enum class Type(val value: String) {
        PHOTO("PHOTO"),
        UPLOAD("UPLOAD"),
        ANY_TYPE("ANY_TYPE");
    }
}
