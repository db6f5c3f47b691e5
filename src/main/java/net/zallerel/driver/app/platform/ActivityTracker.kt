/*
 * Keeps DriverApplication's created and resumed activity-class lists in step with activity
 * callbacks, and stamps ActivityTimes.lastChange with the current time on each activity create and
 * destroy.
 */
package net.zallerel.driver.app.platform

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.di.ActivityTimes

class ActivityTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityTimes.lastChange.postValue(System.currentTimeMillis())
        // Classes are stored, not instances, so two live instances of one class add two equal
        // entries, and each destroy removes just one of them.
        DriverApplication.createdActivities.add(activity.javaClass)
    }
    override fun onActivityDestroyed(activity: Activity) {
        ActivityTimes.lastChange.postValue(System.currentTimeMillis())
        DriverApplication.createdActivities.remove(activity.javaClass)
    }
    override fun onActivityPaused(activity: Activity) {
        // Pausing removes the class, so resumedActivities holds classes that are between their
        // resume and pause callbacks.
        DriverApplication.resumedActivities.remove(activity.javaClass)
    }

    override fun onActivityResumed(activity: Activity) {
        DriverApplication.resumedActivities.add(activity.javaClass)
    }

    override fun onActivityStarted(activity: Activity) {
    }
    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }
}
