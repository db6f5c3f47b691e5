/*
 * Copies the tracker reference from the running DriverApplication once, at construction. The field
 * is final, so a later change to the application's tracker does not reach an existing holder.
 */
package app.alert;

import android.app.Activity;

import app.startup.AnalyticsTracker;

import java.util.concurrent.CopyOnWriteArrayList;

import net.zallerel.driver.app.platform.DriverApplication;

/**
 * Holds the application's analytics tracker, which may be null.
 */
public final class AnalyticsHolder {

    public final AnalyticsTracker analytics;

    public AnalyticsHolder() {
        CopyOnWriteArrayList<Class<Activity>> activityClasses = DriverApplication.activityClasses;
        analytics = DriverApplication.Companion.getInstance().analyticsTracker;
    }
}
