/*
 * Checks both paths of the home map's my-location button, without permission and then with it.
 * Only notifications are granted at first, so the first tap shows the permission dialog. Its
 * positive button must then start the app-details settings screen for this package. Granting the
 * location permissions afterwards makes a second tap move the map. The expected position is the
 * MapViewModel's current location, recorded before either tap. The MapViewModel is taken from the
 * activity's ViewModelProvider.
 */
package net.zallerel.driver.app.ui.main

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.map.MapViewModel
import app.ui.dialog.ConfirmVerticalDialogFragment
import com.google.android.gms.maps.model.LatLng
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
 * The home map's my-location button: with the location allowed and on, it brings the map back to where the driver
 * stands; without the permission it asks for it, and the dialog's button opens the app's settings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class MyLocationButtonJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun myLocationRecentresOrAsksForTheLocation() {
        backend.translations.values.forEach {
            it += mapOf("permission_popup_location_title" to "Allow location", "permission_popup_location_accept_btn" to "Allow")
        }
        JobStart.prepare()
        JobStart.signIn(backend)
        // The location permissions are withheld here on purpose, so the first tap takes the path
        // that asks for them.
        shadowOf(JobStart.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val main = JobStart.openMain(displayContext = true)
        val fm = main.supportFragmentManager
        val button = waitFor { find<MainNavFragment>(fm)?.view?.findViewById<View>(R.id.iv_focus_my_location) }
        // ViewModelProvider(main) returns the activity-scoped MapViewModel, so the test reads the
        // same instance the screen uses.
        val map = ViewModelProvider(main)[MapViewModel::class.java]
        // The position is taken before any tap and serves as the expected target of the recentre.
        val start = waitFor { map.currentLocation.value }

        // Without the permission: the dialog asks for it, and its button opens the app's settings.
        val details = ComponentName("com.android.settings", "AppDetails")
        // This registers a settings activity with the package manager. An implicit intent for the
        // app-details action with a package: URI then resolves to an activity instead of to
        // nothing.
        shadowOf(main.packageManager).addActivityIfNotPresent(details)
        shadowOf(main.packageManager).addIntentFilterForActivity(details,
            IntentFilter(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("package") })
        click(button)
        // The dialog is found by the tag it is shown under, and the cast yields null for any other
        // fragment.
        val alert = waitFor { (fm.findFragmentByTag("KEY_REQUEST_LOCATION_PERMISSION") as? ConfirmVerticalDialogFragment)?.view }
        assertEquals("Allow location", alert.findViewById<TextView>(R.id.tv_title).text.toString())
        click(alert.findViewById(R.id.tv_positive))
        // nextStartedActivity hands out each intent once, so earlier intents with another action
        // are consumed while waiting.
        val settings = waitFor { shadowOf(main).nextStartedActivity?.takeIf { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS } }
        // The settings intent must carry this app's own package as a package: URI.
        assertEquals("package:" + main.packageName, settings.data.toString())

        // With the location allowed (and on), the map goes back to the driver's position.
        shadowOf(JobStart.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // This is the second tap on the same button, now with both location permissions granted.
        click(button)
        // The move emitted by the map view model must target exactly the latitude and longitude
        // recorded before the taps.
        assertEquals(LatLng(start.latitude, start.longitude), waitFor { map.move.value }.latLng)
    }
}
