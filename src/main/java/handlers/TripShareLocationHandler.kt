package handlers

import android.content.Context
import app.notification3.PushHandler

/** A trip location-sharing push: shown as a notification. */
class TripShareLocationHandler : PushHandler {
    override fun handle(context: Context, map: Map<String, String>, title: String, message: String, event: String, approachSource: String) {
        showPushNotification(context, map, title, message, approachSource)
    }
}
