package net.zallerel.driver.app.ui.trip

import android.os.Looper
import android.text.format.DateFormat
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

/** An order booked for the day after tomorrow: the trip screen's go-home frame turns into the banner with its pick-up time and date; a tap on it closes the trip screen. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class ScheduledOrderBannerJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun driverSeesWhenTheScheduledOrderStarts() {
        backend.translations.values.forEach { it["intrip_scheduling_banner"] = "Pick-up at {time} on {date}" }
        val (_, order) = JobStart.onTrip(backend)
        val at = System.currentTimeMillis() / 1000 + 2 * 24 * 3600
        synchronized(backend) { order.orderTime = at }

        val trip = TripScreen(backend)
        val binding = waitFor { trip.activity.supportFragmentManager.fragments.filterIsInstance<TripFragment>().firstOrNull()?.binding }
        val expected = "Pick-up at ${DateFormat.format("HH:mm", at * 1000)} on ${DateFormat.format("dd/MM/yyyy", at * 1000)}"
        waitFor { // the frame is bound once the screen has gone 360 ms without a layout pass
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
            binding.tvFirst.text.takeIf { it.toString() == expected }
        }
        assertEquals(1f, binding.linearLayout.alpha)
        // A tap on the shown banner takes the driver back home: the trip screen closes.
        JobStart.click(binding.linearLayout)
        assertTrue(trip.activity.isFinishing)
    }
}
