package handlers

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.notification3.PushHandler

/** A suspected-fraud warning: broadcast with the eye action, which MainActivity turns into the warning screen. */
class FraudHandler : PushHandler {
    override fun handle(context: Context, map: Map<String, String>, title: String, message: String, event: String, approachSource: String) {
        val extras = map.toPushExtras(approachSource).apply {
            // The warning reads its countdown and detection time as numbers (getDouble); push data carries text.
            for (key in listOf("time_remaining", "msgTime")) map[key]?.toDoubleOrNull()?.let { putDouble(key, it) }
        }
        val intent = Intent("net.zallerel.driver.app.eye").putExtras(extras)
        LocalBroadcastManager.getInstance(context.applicationContext).sendBroadcast(intent)
    }
}
