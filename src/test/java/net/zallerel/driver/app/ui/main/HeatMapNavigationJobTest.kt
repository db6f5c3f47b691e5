/*
 * Opens the heat map detail by deeplink rather than by tapping the map, taps its action button and
 * reads the resulting intent from the shadow application's started activities. The expected URI is
 * built from the same H3 boundary the app receives, so the assertion holds for whichever
 * resolution-8 cell H3 returns for the point.
 */
package net.zallerel.driver.app.ui.main

import android.Manifest
import android.content.Intent
import android.view.View
import app.deeplink4.sendDeeplinkWithParams
import app.heatmap.HeatMapDetailDeepLink
import com.uber.h3core.H3Core
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.find
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.main.fragment.heat_map_detail.HeatMapDetailFragment
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.base.api.price.HeatMap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Heat map detail: its navigation button opens Maps' navigation to the cell's centre (the mean of its corners),
 * in the travel mode of the driver's vehicle (a bike rides).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class HeatMapNavigationJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun detailNavigatesToTheCell() {
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        // The vehicle type "bike" is set on the profile only; the expected travel mode below is
        // bicycling.
        driver.profile?.set("vehicle", mapOf("type" to "bike", "model" to "Bike"))
        shadowOf(JobStart.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = JobStart.openMain()

        // The resolution-8 cell that contains the point; its boundary vertices are the corners
        // averaged below.
        val cell = H3Core.newInstance().geoToH3Address(10.7725, 106.6980, 8)
        val corners = H3Core.newInstance().h3ToGeoBoundary(cell)
        // The cell is handed over as the deeplink's DATA extra, so the detail opens without any
        // heat map load.
        sendDeeplinkWithParams(HeatMapDetailDeepLink().deepLink, "DATA" to HeatMap.HeatMapItem(cell, 3.0, 1.5))
        // Waits until the account's vehicle has loaded, because the travel mode comes from it; a
        // tap before that point would not test the bike case.
        val detail = waitFor { find<HeatMapDetailFragment>(main.supportFragmentManager)?.takeIf { it.viewModel.account.value?.vehicle != null } }
        JobStart.click(detail.requireView().findViewById<View>(R.id.frame_action))

        // generateSequence pops started intents until nextStartedActivity returns null and keeps
        // the first ACTION_VIEW, skipping any other starts; waitFor retries while the click is
        // still being handled.
        val maps = waitFor { generateSequence { shadowOf(JobStart.app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW } }
        // The centre is the plain arithmetic mean of the corner latitudes and, separately, of the
        // corner longitudes; with six corners, each sum is divided by 6.
        assertEquals("google.navigation:q=${corners.sumOf { it.lat } / corners.size},${corners.sumOf { it.lng } / corners.size}&mode=bicycling",
            maps.data.toString())
        assertEquals("com.google.android.apps.maps", maps.`package`)
    }
}
