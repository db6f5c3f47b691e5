package net.zallerel.driver.app.ui.trip

import android.os.Looper
import java.time.Duration
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.trip.fragment.TripFragment
import net.zallerel.driver.app.ui.common.on_going.OnGoingFragment
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.book
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A driver who holds another order besides the open trip: the trip screen's footer tells how many more there are, and
 * a tap on it lists them. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class OtherOrdersFooterJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun driverIsToldOfTheOtherOrderOnTheTripScreen() {
        backend.translations.values.forEach { it += mapOf("ongoing_orderlist_title" to "{order_counts} more order", "ongoing_orderlist_btn" to "See") }
        val (driver, _) = JobStart.onTrip(backend)
        // A second order the dispatcher already gave this driver (as a ride connecting one would be).
        val other = backend.book(driver.phone, listOf(mapOf("latitude" to 10.78, "longitude" to 106.70, "address" to "C"),
            mapOf("latitude" to 10.79, "longitude" to 106.71, "address" to "D")), connecting = true)
        synchronized(backend) { other.driver = driver; other.status = "ASSIGNED" }

        val trip = TripScreen(backend)
        val footer = waitFor { trip.activity.supportFragmentManager.fragments.filterIsInstance<TripFragment>().firstOrNull()?.binding }.includeFooter
        // Each count is bound once the screen has settled (360 ms) and the footer slides in or out (350 ms); while the
        // list loads there is no other order and the footer stays out.
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
            footer.title.text.takeIf { it.toString() == "1 more order" }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals("See", footer.action.text.toString())
        assertEquals(0f, footer.container.translationY)

        // A tap on the footer opens the list of the driver's on-going orders, the other order (from C) in it.
        trip.click { footer.vOnGoing }
        waitFor { trip.shown<OnGoingFragment>()?.view?.takeIf { "C" in JobStart.texts(it) } }
    }
}
