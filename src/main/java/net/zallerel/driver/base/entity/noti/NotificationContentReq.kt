package net.zallerel.driver.base.entity.noti

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Asks for one notification's content; passed to the notification detail screen.
 */
data class NotificationContentReq(
    @Json(name = "body") val body: Body? = null,
) : Serializable {

    data class Body(
        @Json(name = "id") val id: String? = null,
    ) : Serializable
}
