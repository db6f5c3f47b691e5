/*
 * Tests the two permission pre-alerts shown when the driver taps the status switch. Each test
 * grants exactly one of the two permissions, so the other one's dialog is the one that appears. In
 * the first test only notifications are granted, so the location dialog shows. In the second only
 * location is granted, so the notification dialog shows. Both tests wait for the nav fragment's
 * setting to load, register an activity for the app-details intent, tap the switch, check the
 * dialog texts and tap its button. Finally they assert that the next started activity is the
 * app-details settings screen for this package.
 */
package app.ui.dialog

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import android.provider.Settings
import android.widget.TextView
import app.core.queue.Resource
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.click
import net.zallerel.driver.app.JobStart.find
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Location pre-alert: a driver who has not allowed the location taps the status switch to go online; the vertical
 * confirm dialog tells him why it is needed, and its button (its result under the request key) opens the app's settings.
 * Notification pre-alert: without notifications allowed, the switch shows the notification dialog first, whose button
 * opens the app's settings too.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class PermissionPreAlertJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun locationPreAlertOpensTheAppSettings() {
        // Translations are put in before sign-in and the main screen, the same order the second
        // test follows.
        backend.translations.values.forEach {
            it += mapOf("permission_popup_location_title" to "Allow location", "permission_popup_location_accept_btn" to "Allow",
                "permission_prealert_note" to "You can change it later in Settings")
        }
        JobStart.prepare()
        JobStart.signIn(backend)
        // With notifications granted and location not, the location pre-alert is the one the
        // switch triggers.
        shadowOf(JobStart.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val main = JobStart.openMain(displayContext = true)
        val fm = main.supportFragmentManager
        // The switch is tapped only after MainNavFragment's view model holds a successful setting;
        // until then the poll keeps idling.
        val nav = waitFor { find<MainNavFragment>(fm)?.takeIf { it.getViewModelOwner().setting.value is Resource.Success } }

        // Registered before the tap, so the app-details intent has an activity to resolve to when
        // the button fires it.
        settingsApp(main)

        click(nav.binding!!.statusBackgroundView)
        val alert = waitFor { find<ConfirmVerticalDialogFragment>(fm)?.view }
        assertEquals("Allow location", alert.findViewById<TextView>(R.id.tv_title).text.toString())
        // The note the click handler passes shows under the message.
        assertEquals("You can change it later in Settings", alert.findViewById<TextView>(R.id.tvNote).text.toString())
        // The button text is asserted on the same view that is then tapped.
        click(alert.findViewById<TextView>(R.id.tv_positive).also { assertEquals("Allow", it.text.toString()) })

        // Polls started activities until one carries the app-details action; other activities
        // started first are skipped.
        val settings = waitFor { shadowOf(main).nextStartedActivity?.takeIf { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS } }
        // The intent's data must name this app's own package, in the form "package:" followed by
        // the package name.
        assertEquals("package:" + main.packageName, settings.data.toString())
    }

    @Test
    fun notificationPreAlertOpensTheAppSettings() {
        backend.translations.values.forEach {
            it += mapOf("permission_prealert_notification_title" to "Allow notifications", "permission_prealert_btn" to "Allow")
        }
        JobStart.prepare()
        JobStart.signIn(backend)
        // The reverse of the first test: location is granted, notifications are not, so the
        // notification pre-alert shows first.
        shadowOf(JobStart.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = JobStart.openMain(displayContext = true)
        val fm = main.supportFragmentManager
        val nav = waitFor { find<MainNavFragment>(fm)?.takeIf { it.getViewModelOwner().setting.value is Resource.Success } }
        settingsApp(main)

        click(nav.binding!!.statusBackgroundView)
        // Here the dialog is looked up by the tag it is shown under, which tells it apart from the
        // location dialog of the same class.
        val alert = waitFor { (fm.findFragmentByTag("KEY_REQUEST_PERMISSION_NOTIFICATION") as? ConfirmVerticalDialogFragment)?.view }
        assertEquals("Allow notifications", alert.findViewById<TextView>(R.id.tv_title).text.toString())
        click(alert.findViewById<TextView>(R.id.tv_positive).also { assertEquals("Allow", it.text.toString()) })

        val settings = waitFor { shadowOf(main).nextStartedActivity?.takeIf { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS } }
        assertEquals("package:" + main.packageName, settings.data.toString())
    }

    /** The device's Settings app, which answers the app-details intent. */
    private fun settingsApp(main: Activity) {
        // This component exists only in the shadow package manager.
        val details = ComponentName("com.android.settings", "AppDetails")
        shadowOf(main.packageManager).addActivityIfNotPresent(details)
        // The filter matches the action, the DEFAULT category and the "package" data scheme, which
        // is the shape of the intent checked after the tap.
        shadowOf(main.packageManager).addIntentFilterForActivity(details,
            IntentFilter(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("package") })
    }
}
