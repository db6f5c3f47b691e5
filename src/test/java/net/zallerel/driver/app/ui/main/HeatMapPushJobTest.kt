/*
 * Checks that a "heatmap_refresh" push makes the open home screen load the heat map again at the
 * driver's latest position. The location is published through LocationLiveData, and the push is
 * handed directly to MyFirebaseMessagingService.onMessageReceived of a service built by
 * Robolectric, so no messaging transport is involved. Unlike the reload button, no countdown is
 * idled away before the push triggers the second load.
 */
package net.zallerel.driver.app.ui.main

import android.Manifest
import android.location.Location
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.map.location.LocationLiveData
import com.google.firebase.messaging.RemoteMessage
import com.uber.h3core.H3Core
import locationmodel.LocationResult2
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.find
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.service.MyFirebaseMessagingService
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment
import net.zallerel.driver.app.ui.main.fragment.main_nav.view.heatmap.HeatMapMainViewModel
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Heat-map refresh push: the open main screen loads the heat map again, where the driver now stands. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class HeatMapPushJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun heatMapRefreshPushReloadsTheHeatMap() {
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        val vehicle = mapOf("type" to "CAR", "model" to "VF8")
        driver.setting["vehicle"] = vehicle
        driver.profile?.set("vehicle", vehicle)
        shadowOf(JobStart.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = JobStart.openMain()
        val here = Location("fused").apply { latitude = 10.7725; longitude = 106.6980 }
        // The first location is published before the home view model loads, so the first heat map
        // is for this point.
        LocationLiveData.locationLiveData.value = LocationResult2(here, LocationResult2.LocationStatus.NEW)
        // Waits until the fragment has a view, then scopes ViewModelProvider to that fragment so
        // it returns the fragment's own HeatMapMainViewModel instance.
        val home = waitFor { find<MainNavFragment>(main.supportFragmentManager)?.takeIf { it.view != null } }
        val heatMap = ViewModelProvider(home)[HeatMapMainViewModel::class.java]
        val cell = waitFor { heatMap.heatMapList.value?.firstOrNull() }

        val there = Location("fused").apply { latitude = 10.8185; longitude = 106.6588 }
        // The new position is published before the push, so the reload it triggers reads this
        // point.
        LocationLiveData.locationLiveData.value = LocationResult2(there, LocationResult2.LocationStatus.NEW)
        // The push carries only its type key; RemoteMessage wraps the Bundle as its data.
        val push = Bundle().apply { putString("type", "heatmap_refresh") }
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage(push))

        // takeIf skips the old cell, which stays in the list until the reload replaces it.
        val moved = waitFor { heatMap.heatMapList.value?.firstOrNull()?.takeIf { it != cell } }
        // The expected id is the resolution-8 H3 cell containing the new point, so the backend
        // must answer with the cell for the posted coordinates.
        assertEquals(H3Core.newInstance().geoToH3Address(there.latitude, there.longitude, 8), moved.id)
    }
}
