package net.zallerel.driver.app.ui.trip

import android.os.Looper
import android.view.View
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
 * A cash delivery whose pick-up has a note and no cash-on-delivery amount: over the trip map the no-buy-out tooltip
 * points at the safety button (selected), its backdrop dims the map, and its button closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class SafetyTooltipJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    /** [next] once it holds, the clock moved on between tries (the tooltip waits for its views to settle, then animates). */
    private fun <T> settled(next: () -> T?): T = waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); next() }

    @Test
    fun driverReadsTheNoBuyOutTooltipAndClosesIt() {
        backend.translations.values.forEach {
            it += mapOf("safety_nobuyouttooltip_title" to "No buy-out", "safety_nobuyouttooltip_des" to "Never pay for the goods",
                "safety_nobuyouttooltip_btn" to "OK")
        }
        val (_, order) = JobStart.onTrip(backend, "EXPRESS-ONDEMAND")
        synchronized(backend) { order.points[0]["address_note"] = "Gate 2" }
        val trip = TripScreen(backend)
        val binding = waitFor { trip.activity.supportFragmentManager.fragments.filterIsInstance<TripFragment>().firstOrNull()?.binding }
        val tooltip = binding.includeNav
        settled { tooltip.warningTop.titleWarning.text.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("No buy-out", "Never pay for the goods", "OK"),
            listOf(tooltip.warningTop.titleWarning, tooltip.warningTop.desWarning, tooltip.warningTop.btnWarning).map { it.text.toString() })
        assertTrue(binding.includeStatus.ivFocusSafetyWarning.isSelected)
        settled { (tooltip.root.visibility == View.VISIBLE && tooltip.vBackground.alpha == 0.3f).takeIf { it } }

        trip.click { listOf(tooltip.warningTop, tooltip.warningStart).first { it.root.alpha == 1f }.btnWarning }
        settled { (tooltip.root.visibility == View.GONE).takeIf { it } }
        assertTrue(binding.includeStatus.ivFocusSafetyWarning.isSelected)
    }
}
