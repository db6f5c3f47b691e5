package handlers

import android.content.Context
import app.notification3.PushHandler

/** A map-contribution update: shown as a notification that opens the contribution page. */
class MapContributionHandler : PushHandler {
    override fun handle(context: Context, map: Map<String, String>, title: String, message: String, event: String, approachSource: String) {
        showPushNotification(context, map, title, message, approachSource)
    }
}
