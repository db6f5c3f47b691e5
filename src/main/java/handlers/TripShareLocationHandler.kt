package handlers

import android.content.Context
import app.bus.EventBus
import app.notification3.PushHandler

/**
 * A trip location-sharing push: shown as a notification, and its order_id, lat, lng and
 * dispatch_timeout (seconds the location stays shown) sent to the open trip screen's map.
 */
class TripShareLocationHandler : PushHandler {
    override fun handle(context: Context, map: Map<String, String>, title: String, message: String, event: String, approachSource: String) {
        showPushNotification(context, map, title, message, approachSource)
        EventBus.send(ACTION, map.toPushExtras(approachSource))
    }

    companion object {
        const val ACTION = "net.zallerel.driver.app.share_location"
    }
}
