package handlers

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.notification3.PushHandler

/**
 * An EV charging event (fee, start, ping, end, failed, timeout): shown as a notification, then
 * broadcast with the charge action so the charging screens refresh.
 */
class TripChargeHandler : PushHandler {
    override fun handle(context: Context, map: Map<String, String>, title: String, message: String, event: String, approachSource: String) {
        showPushNotification(context, map, title, message, approachSource)
        val intent = Intent("net.zallerel.driver.app.charge").putExtras(map.toPushExtras(approachSource))
        LocalBroadcastManager.getInstance(context.applicationContext).sendBroadcast(intent)
    }
}
