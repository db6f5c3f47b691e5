package net.zallerel.driver.app.ui.trip

import android.os.Looper
import android.view.View
import app.ui4.getDimen24
import java.time.Duration
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.trip.fragment.TripFragment
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * On the way to the pick-up the ATA panel under the status bar counts up the time since the order was assigned against
 * the time allowed (the dispatch's 10-minute estimate); once the driver has arrived it hides.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class AtaPanelJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    /** [next] once it holds, the clock moved on between tries (the timer ticks each second). */
    private fun <T> settled(next: () -> T?): T = waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); next() }

    @Test
    fun driverSeesTheTimeToThePickUpCountUp() {
        backend.translations.values.forEach { it += mapOf("accept_order_eta_card_v2" to "Arrive within") }
        val (_, order) = JobStart.onTrip(backend)
        val trip = TripScreen(backend)
        val fragment = waitFor { trip.activity.supportFragmentManager.fragments.filterIsInstance<TripFragment>().firstOrNull()?.takeIf { it.binding != null } }
        val panel = fragment.binding!!.ataInfo
        settled { panel.tvValue.text.takeIf { it.isNotEmpty() } }
        assertEquals(View.VISIBLE, panel.root.visibility)
        assertEquals(listOf("Arrive within", "10:00"), listOf(panel.tvTitle, panel.tvDescription).map { it.text.toString() })
        assertTrue(panel.tvValue.text.toString(), panel.tvValue.text.matches(Regex("00:0\\d")))
        val statusBar = fragment.getViewModelOwner().deviceInfoState.value!!.statusBarHeight
        settled { panel.root.translationY.takeIf { it == (statusBar + getDimen24()).toFloat() } }

        trip.press { order.points[0]["status"] == "ARRIVED" }
        settled { (panel.root.visibility == View.GONE).takeIf { it } }
    }
}
