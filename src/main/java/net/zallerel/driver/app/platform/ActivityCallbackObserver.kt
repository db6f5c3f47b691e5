/*
 * Registers the shared ActivityTracker with the application on process-lifecycle create and
 * unregisters it on destroy.
 */
package net.zallerel.driver.app.platform

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ActivityCallbackObserver(
    private val context: Context,
    private val tracker: ActivityTracker
) : DefaultLifecycleObserver {
    /**
     * Context must be the DriverApplication itself, otherwise the cast throws ClassCastException.
     */
    override fun onCreate(owner: LifecycleOwner) {
        (context as DriverApplication).registerActivityLifecycleCallbacks(tracker)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        (context as DriverApplication).unregisterActivityLifecycleCallbacks(tracker)
    }
}
