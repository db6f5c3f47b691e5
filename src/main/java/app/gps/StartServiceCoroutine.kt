/*
 * Starts the driver location service from an activity: when it is not already running, waits for
 * the process to reach the foreground, then starts it if location permission is granted, logging
 * the attempt and failures.
 */
package app.gps

import android.app.ActivityManager
import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat
import net.zallerel.driver.app.service.BaseService
import net.zallerel.driver.app.service.DriverLocationService
import net.zallerel.driver.app.ui.common.ServiceActivity
import app.ui4.isLocationGranted
import analytics.tracking.AnalyticsLogger.logAnalytics
import analytics.tracking.CrashlyticsLogger.logCrashlytics
import app.util2.ServiceUtils

suspend fun startServiceCoroutine(activity: ServiceActivity<*>) {
    // Lazy, so the running check runs once and is reused by the start condition.
    val runningServiceLazy = lazy { ServiceUtils.isServiceRunning(activity, DriverLocationService::class.java.name) }
    if (!runningServiceLazy.value) {
        // wait for activity to be on foreground
        while (true) {
            val importValue = try {
                val myMemoryState = ActivityManager.RunningAppProcessInfo()
                ActivityManager.getMyMemoryState(myMemoryState)
                myMemoryState.importance
            } catch (throwable: Throwable) {
                // A failed query reads as not foreground, so the loop keeps waiting.
                null
            }
            if (importValue == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                break
            }
            kotlinx.coroutines.delay(200)
        }
    }

    val activityLifecycleChecker = lazy { activity.isLocationGranted() }
    // Permission is only checked when the service is not already running, because &&
    // short-circuits the lazy check.
    if (!runningServiceLazy.value && activityLifecycleChecker.value) {
        try {
            val notificationId = BaseService.NOTIFICATION_ID
            logAnalytics("Start Service ${DriverLocationService::class.java.simpleName}")
            Intent(activity, DriverLocationService::class.java)
                    .also {
                        // API 26 and later start it as a foreground service; older versions use a
                        // plain start.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            ContextCompat.startForegroundService(activity, it)
                        } else
                            activity.startService(it)
                    }
        } catch (throwable: Throwable) {
            logCrashlytics("start_service_failed", throwable)
        }
    }
}
