/*
 * Listens for location-provider changes while the app is in the foreground: on process resume it
 * registers a DriverGpsStatusReceiver for provider-change broadcasts, and on pause it unregisters
 * it.
 */
package net.zallerel.driver.app.platform

import android.content.Context
import android.content.IntentFilter
import android.location.LocationManager
import android.os.Build
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.platform.ReceiverUtils
import net.zallerel.driver.app.service.DriverGpsStatusReceiver

class GpsStatusObserver(private val context: Context) : DefaultLifecycleObserver {
    /**
     * One receiver instance is reused, so the object unregistered on pause is the same one
     * registered on resume.
     */
    private val gpsStatusReceiver: DriverGpsStatusReceiver = DriverGpsStatusReceiver()

    override fun onPause(owner: LifecycleOwner) {
        context.unregisterReceiver(gpsStatusReceiver)
    }

    override fun onResume(owner: LifecycleOwner) {
        val ltIntentFilter = IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
        ltIntentFilter.addAction("android.intent.action.PROVIDER_CHANGED")

        when {
            // From Android 13 on, registration goes through ReceiverUtils; older versions register
            // directly on the context.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                ReceiverUtils.registerReceiver(context, gpsStatusReceiver, ltIntentFilter)
            }
            else -> context.registerReceiver(gpsStatusReceiver, ltIntentFilter)
        }
    }

}
