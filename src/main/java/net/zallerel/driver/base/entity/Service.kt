/*
 * A Moshi-mapped, Serializable description of a service, with an enum of known service types. The
 * companion's lookups turn a type string into that enum, matching without regard to case.
 */
package net.zallerel.driver.base.entity

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
@Keep
data class Service(
    @Json(name = "display_name")
    var displayName: String? = null,

    @Json(name = "icon_url")
    var iconUrl: String? = null,

    @Json(name = "service_id")
    var serviceId: String? = null,

    @Json(name = "service_type")
    var serviceTypeStr: String? = null,

    @Json(name = "addons")
    var addons: List<AddonDetail> = emptyList(),

    @Json(name = "addon_groups")
    var addonGroups: List<AddonDetail> = emptyList(),
) : Serializable {

    /** Parse `serviceTypeStr` about [Type] */
    val type: Type by lazy {
        // Computed once, on first access. Because it sits outside the constructor, it is not part
        // of equals or copy, and later changes to the var serviceTypeStr do not update it. A null
        // or unrecognised string yields EXPRESS_ONDEMAND.
        serviceTypeStr?.fromValue() ?: Type.EXPRESS_ONDEMAND
    }
    @Keep
    enum class Type(val value: String) : Serializable {
        RIDE_TRIP("RIDE-TRIP"),

        RIDE_ROUTE("RIDE-ROUTE"),

        RIDE_HOUR("RIDE-HOUR"),

        RIDE_TAXI("RIDE-TAXI"),

        EXPRESS_ONDEMAND("EXPRESS-ONDEMAND");
    }

    companion object {
        /** Transform String to [Type]
         * @return [Type] of Service
         * */
        fun String.fromValue(): Type? {
            // Checks each entry's value in declaration order while ignoring case, so "ride-taxi"
            // gives RIDE_TAXI; no match returns null.
            return Type.entries.firstOrNull { it.value.equals(this, ignoreCase = true) }
        }

        /** The same match for callers outside an extension scope: Service.fromValue("RIDE-TAXI"). */
        @JvmName("typeOf")
        fun fromValue(value: String): Type? = value.fromValue()
    }

}
