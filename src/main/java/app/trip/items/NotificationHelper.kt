/*
 * Reads the active network's transport and link bandwidth, and posts notifications whose tap opens
 * a given intent or the splash screen. showNotificationWithDefaults fills in the default sound,
 * channel and popup visibility, turns off the alternate audio attributes and delegates to
 * showNotification. showNotification builds the notification first. On Android O and later it then
 * creates or refreshes the channel, and only after that posts, so the channel exists when notify
 * runs.
 */
package app.trip.items

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.alert.AppSingletons
import net.zallerel.driver.app.R
import net.zallerel.driver.app.platform.DriverApplication
import net.zallerel.driver.app.ui.splash.SplashActivity

object NotificationHelper {
    /**
     * Shared by the notification and its channel: no delay, vibrate 500 ms, then pause 1000 ms.
     */
    @JvmField
    val VIBRATION_PATTERN:LongArray = longArrayOf(0,500,1000)

    /**
     * Returns (downstream, upstream) in kbps. Each falls back to 0 when there is no active network
     * or it has no capabilities.
     */
    fun getLinkBandwidth(application: DriverApplication): Pair<Int, Int> {
        val cm = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val cap = cm.getNetworkCapabilities(cm.activeNetwork)
        val down = cap?.linkDownstreamBandwidthKbps ?: 0
        val up = cap?.linkUpstreamBandwidthKbps ?: 0
        return Pair(down, up)
    }
    fun getNetworkType(application: DriverApplication): String {
        val cm = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val cap = cm.getNetworkCapabilities(cm.activeNetwork)
        // Wi-Fi is checked first, so a network reporting both transports is labelled WIFI.
        // Anything else, including no network at all, gives No connection.
        return if (cap?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)==true) {
            "WIFI"
        } else if (cap?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)==true) {
            "CELLULAR"
        } else {
            "No connection"
        }
    }
    fun showNotification(
        context: Context,
        title:String,
        body:String,
        showPopup:Boolean,
        canBypassDnd:Boolean,
        withSound:Boolean,
        soundResId:Int,
        extras: Bundle?,
        intent: Intent?,
        notificationId: Int,
        tag:String?,
        notificationChannelIdRes:Int,
        notificationChannelNameRes:Int

    )
    {
        // A blank title or body posts nothing.
        if (title.isBlank() || body.isBlank()) {
            return
        }
        // Without a caller intent, the splash screen opens with CLEAR_TOP. Every call wraps the
        // intent in a PendingIntent with request code 0 and FLAG_UPDATE_CURRENT, so an equal
        // intent from a newer notification replaces the extras an older one carries.
        val notificationIntent: Intent =
            intent ?: Intent(context, SplashActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }

        // The flag is written into the caller's own bundle before it is copied into the intent.
        extras?.run {
            putBoolean("PARAM_FROM_NOTIFICATION", true)
            notificationIntent.putExtras(this)
        }


        // Creates an PendingIntent for the Intent
        val pendingIntent = PendingIntent.getActivity(
            context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val uri: Uri = Uri.parse(
            ContentResolver.SCHEME_ANDROID_RESOURCE +
                    "://" + context.packageName + "/" + soundResId
        )

        val channelId = context.resources.getString(notificationChannelIdRes)
        val channelName = context.resources.getString(notificationChannelNameRes)
        // Build notification
        val builder = NotificationCompat.Builder(context, channelId).apply {
            setSmallIcon(R.drawable.img_notification)
            color = ContextCompat.getColor(context, R.color.bgColor)
            setContentTitle(SpannableTextKt.htmlToSpanned(title))
            setContentText(SpannableTextKt.htmlToSpanned(body))
            setAutoCancel(true)
            setVibrate(VIBRATION_PATTERN)
            priority = NotificationCompat.PRIORITY_HIGH
            setContentIntent(pendingIntent)
            // Without showPopup the builder keeps its default visibility.
            if (showPopup){
                setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            }

            if (withSound) {
                setSound(uri)
            }
        }

        val notification = builder.build()

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Once a channel id exists, the system keeps its sound, vibration and importance. Changing
        // withSound or canBypassDnd for an existing id therefore leaves an installed channel as it
        // is. The builder's sound and vibration apply only below O.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                channelId, channelName, NotificationManager.IMPORTANCE_MAX
            ).apply {
                enableVibration(true)
                enableLights(true)
                vibrationPattern = VIBRATION_PATTERN
                setBypassDnd(true)
                if (withSound) {
                    // canBypassDnd only chooses which shared audio attributes the channel sound
                    // uses.
                    if(canBypassDnd) {
                        setSound(uri, AppSingletons.secondaryAudioAttributes.value)
                    } else {
                        setSound(uri, AppSingletons.primaryAudioAttributes.value)
                    }
                }
            }
            notificationManager.createNotificationChannel(notificationChannel)
        }
        // A later call with the same tag and id replaces this notification.
        notificationManager.notify(tag, notificationId, notification)
    }


    fun showNotificationWithDefaults(
        context: Context,
        title:String,
        body:String,
        showPopup:Boolean = true,
        withSound:Boolean,
        soundResId:Int = R.raw.ping,
        extras: Bundle?,
        intent: Intent? = null,
        notificationId: Int,
        tag:String? = null,
        notificationChannelIdRes:Int = R.string.default_notification_channel_id,
        notificationChannelNameRes:Int = R.string.default_notification_channel_name
    ) {
        // Passes false for canBypassDnd, so any sound uses the primary audio attributes.
        return showNotification(context,title,body,showPopup,false,withSound,soundResId,extras,intent,notificationId,tag,notificationChannelIdRes,notificationChannelNameRes)

    }



}
