/*
 * Runs as an androidx.startup initializer with no dependencies, building one ActivityTracker and
 * attaching the GPS-status and activity-callback observers to the process lifecycle, so both
 * follow app-wide foreground and background changes.
 */
package net.zallerel.driver.app.platform

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.Initializer

class AppInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        val activityCallbackHandler = ActivityTracker()

        ProcessLifecycleOwner.get().run {
            lifecycle.addObserver(GpsStatusObserver(context))
            lifecycle.addObserver(ActivityCallbackObserver(context, activityCallbackHandler))
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
