/*
 * Runs a started, unbound service that keeps itself in the foreground with a low-importance,
 * ongoing location notification and stops itself when asked through an intent extra. onCreate and
 * every onStartCommand call showForegroundNotification, which posts under one fixed ID, so
 * repeated starts replace the notification rather than adding more. A start intent carrying
 * STOP_SERVICE=true removes the notification and stops the service. Any other start returns
 * START_STICKY, so the system recreates the service after killing it. Subclasses inherit this
 * lifecycle along with LifecycleService's lifecycle scope.
 */
package net.zallerel.driver.app.service

import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleService
import android.app.NotificationChannel
import net.zallerel.driver.app.R

open class BaseService : LifecycleService() {

    companion object {
        /**
         * Every startForeground call below uses this one ID, so each call updates the same
         * notification.
         */
        const val NOTIFICATION_ID = 100
    }

    override fun onBind(intent: Intent): IBinder? {
        // super is still called so LifecycleService sees the bind event, but returning null means
        // clients cannot bind; the service is only started.
        super.onBind(intent)
        return null
    }

    override fun onCreate() {
        super.onCreate()
        showForegroundNotification()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // Runs on every start before the stop check, so even a stop request briefly re-posts the
        // notification before removing it.
        showForegroundNotification()
        // A null intent, as on a sticky restart, or a missing extra counts as false, so the
        // service keeps running.
        if (intent?.getBooleanExtra("STOP_SERVICE", false) == true) {
            // STOP_FOREGROUND_REMOVE exists from API 24; older versions use the boolean overload,
            // where true also removes the notification.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                stopForeground(STOP_FOREGROUND_REMOVE)
            } else {
                @Suppress("DEPRECATION")
                stopForeground(true)
            }
            stopSelf()
        }
        return START_STICKY
    }

    fun showForegroundNotification() {
        // Any exception, for example one thrown by startForeground, is swallowed so onCreate and
        // onStartCommand do not crash.
        runCatching {
            val appContext = this

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Channels exist only from API 26; re-creating an existing channel ID does not
                // change its importance, so the first settings stay in force.
                val channel = NotificationChannel("DriverLocationService", getString(R.string.title_service_location), NotificationManager.IMPORTANCE_LOW)
                (getSystemService(NotificationManager::class.java))!!.createNotificationChannel(channel)
            }

            val builder = NotificationCompat.Builder(appContext, "DriverLocationService").apply {
                setSmallIcon(R.drawable.img_notification)
                setColor(ContextCompat.getColor(appContext, R.color.bgColor))
                // Priority only applies before API 26; from then on the channel's IMPORTANCE_LOW
                // governs.
                setPriority(NotificationCompat.PRIORITY_HIGH)
                setVisibility(NotificationCompat.VISIBILITY_PRIVATE)

                setContentTitle(ContextCompat.getString(appContext, R.string.title_service_location))
                setContentText(ContextCompat.getString(appContext, R.string.message_service_location))
                // Ongoing stops the user from swiping the notification away while the service
                // runs.
                setOngoing(true)
            }

            val notification = builder.build()

            val foregroundServiceType =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
                else
                    0

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // From API 34 the type passed must also be declared for this service in the
                // manifest, or startForeground throws; the runCatching above absorbs that.
                ServiceCompat.startForeground(appContext, NOTIFICATION_ID, notification, foregroundServiceType)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ServiceCompat.startForeground(appContext, NOTIFICATION_ID, notification, foregroundServiceType)
            } else {
                // Below API 29 the platform call without a type is used.
                startForeground(NOTIFICATION_ID, notification)
            }
        }
    }
}
