package app.startup

import com.clevertap.android.sdk.CleverTapAPI

/**
 * The analytics SDK's instance as the application keeps it (DriverApplication.analyticsTracker):
 * the user's profile on login, and named events with their properties.
 */
class AnalyticsTracker(private val api: CleverTapAPI) {

    /** Creates or updates the driver's profile; the "Identity" entry names the user. */
    fun track(profile: Map<String, Any?>) = api.onUserLogin(profile)

    fun trackEvent(name: String, properties: Map<String, Any?>) = api.pushEvent(name, properties)
}
