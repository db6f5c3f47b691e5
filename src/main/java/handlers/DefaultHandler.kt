package handlers

import android.content.Context
import app.notification3.PushHandler

/** Any other push: shown as a notification; opening it lets MainActivity route it by type (e.g. app_deep_link). */
class DefaultHandler : PushHandler {
    override fun handle(context: Context, map: Map<String, String>, title: String, message: String, event: String, approachSource: String) {
        showPushNotification(context, map, title, message, approachSource)
    }
}
