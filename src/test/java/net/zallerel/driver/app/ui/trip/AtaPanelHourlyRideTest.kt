/*
 * An hourly ride is opened and its panels' vertical offsets are measured. The ride-road panel sits
 * at the status bar plus dimen16. The ATA panel sits at the status bar plus dimen24 plus the
 * ride-road panel's height. The notice view sits at the same offset as the ATA panel.
 */
package net.zallerel.driver.app.ui.trip

import android.os.Looper
import android.view.View
import app.ui4.getDimen16
import app.ui4.getDimen24
import java.time.Duration
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.trip.fragment.TripFragment
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An hourly ride: its ride-road panel sits under the status bar and the ATA panel and its notice below it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class AtaPanelHourlyRideTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun ataPanelGoesBelowTheRideRoadPanel() {
        JobStart.onTrip(backend, "RIDE-HOUR")
        val trip = TripScreen(backend)
        val fragment = waitFor { trip.activity.supportFragmentManager.fragments.filterIsInstance<TripFragment>().firstOrNull()?.takeIf { it.binding != null } }
        val binding = fragment.binding!!
        // The status bar height comes from the view model's device info, which the test waits on
        // until it is set.
        val statusBar = waitFor { fragment.getViewModelOwner().deviceInfoState.value }.statusBarHeight
        val rideRoad = binding.includeRefresh.root
        // Each try idles 200 ms so layout and the panel's move can run. It stops once the offset
        // is past the status bar plus dimen24, that is, once the ride-road panel's height has been
        // added.
        val below = waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            binding.ataInfo.root.translationY.takeIf { it > statusBar + getDimen24() }
        }
        assertEquals(View.VISIBLE, rideRoad.visibility)
        assertEquals((statusBar + getDimen16()).toFloat(), rideRoad.translationY)
        // For example, with a status bar of 50 px, a dimen24 of 60 px and a ride-road height of
        // 100 px, the ATA panel sits at 210 px.
        assertEquals((statusBar + getDimen24() + rideRoad.height).toFloat(), below)
        assertEquals(below, binding.includeAssetPack.n.translationY)
    }
}
