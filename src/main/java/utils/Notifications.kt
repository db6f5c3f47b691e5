package utils

import android.app.NotificationManager
import android.content.Context
import android.service.notification.StatusBarNotification

/** Cancels every notification of this app still shown that matches predicate. */
fun removeAllExisting(context: Context, predicate: (StatusBarNotification) -> Boolean) {
    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    manager.activeNotifications.filter(predicate).forEach { manager.cancel(it.tag, it.id) }
}
