/*
 * Checks that the home my-location button moves the map to the driver's latest fix rather than the
 * starting one. The new fix is published through LocationLiveData, and the test waits until the
 * activity's MapViewModel currentLocation reflects it. Only after that does it click the button
 * and compare the position of the resulting move against the fix.
 */
package net.zallerel.driver.app.ui.main

import android.Manifest
import android.location.Location
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.map.MapViewModel
import app.map.location.LocationLiveData
import com.google.android.gms.maps.model.LatLng
import locationmodel.LocationResult2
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
 * Home map: as the driver moves, the home map's own position follows the location flow, so the my-location button
 * brings the map to where the driver now is, not where the app started.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class HomeMapFollowsDriverJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun myLocationGoesWhereTheDriverNowIs() {
        JobStart.prepare()
        JobStart.signIn(backend)
        shadowOf(JobStart.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = JobStart.openMain(displayContext = true)
        val button = waitFor { find<MainNavFragment>(main.supportFragmentManager)?.view?.findViewById<View>(R.id.iv_focus_my_location) }
        // The view model is activity-scoped, so it is the same instance the home map and its
        // button use.
        val map = ViewModelProvider(main)[MapViewModel::class.java]

        // The driver drives on: the location flow delivers the new fix.
        val here = Location("fused").apply { latitude = 10.7952; longitude = 106.7218 }
        LocationLiveData.locationLiveData.value = LocationResult2(here, LocationResult2.LocationStatus.NEW)
        // The click must come after currentLocation holds the new fix, otherwise the move could
        // target the earlier position; only the latitude is compared here.
        waitFor { map.currentLocation.value?.takeIf { it.latitude == here.latitude } }

        click(button)
        // The move's target must equal the new fix, checking latitude and longitude together.
        assertEquals(LatLng(here.latitude, here.longitude), waitFor { map.move.value }.latLng)
    }
}
