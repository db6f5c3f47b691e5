package handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import app.trip.items.NotificationHelper
import net.zallerel.driver.app.ui.main.MainActivity

/** The push payload as extras, with the channel it came through (read back when the notification is opened). */
internal fun Map<String, String>.toPushExtras(approachSource: String): Bundle =
    bundleOf(*toList().toTypedArray()).apply { putString("approach_source", approachSource) }

/**
 * Shows the push as a notification that opens MainActivity with the payload, where the type picks
 * the screen. Sound plays only when "is_sound" is 1; each push keeps its own notification.
 */
internal fun showPushNotification(context: Context, data: Map<String, String>, title: String, message: String, approachSource: String) {
    NotificationHelper.showNotificationWithDefaults(
        context,
        title,
        message,
        withSound = data["is_sound"]?.toIntOrNull() == 1,
        extras = data.toPushExtras(approachSource),
        intent = Intent(context, MainActivity::class.java),
        notificationId = System.currentTimeMillis().toInt(),
    )
}
