package handlers

import android.content.Context
import app.notification3.PushHandler

/** A customer's chat message: shown as a notification that opens the chat with that customer. */
class ChatMessageHandler : PushHandler {
    override fun handle(context: Context, map: Map<String, String>, title: String, message: String, event: String, approachSource: String) {
        showPushNotification(context, map, title, message, approachSource)
    }
}
