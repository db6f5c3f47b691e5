/*
 * Starts a local backend, puts the driver on a trip whose points all carry one phone number, opens
 * the trip screen and checks the call button. The button's label must be the translated "Call",
 * and a tap must start a dial intent for that number. The backend's URL goes to StartTest when the
 * class is built, and the backend is closed after each test.
 */
package net.zallerel.driver.app.ui.trip

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import java.time.Duration
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The trip sheet's contact row: its call button dials the number the order's point carries. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class TripCallJobTest {
    /**
     * Built with each test instance, so StartTest points the app at this backend before any screen
     * opens.
     */
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun callButtonDialsTheCustomer() {
        backend.translations.values.forEach { it += mapOf("routedetail_call_btn" to "Call") }
        val (_, order) = JobStart.onTrip(backend)
        // Set under the backend's lock, as the other tests do when they touch backend state, and
        // before TripScreen, so the screen loads points that already carry the number.
        synchronized(backend) { order.points.forEach { it["phone_number"] = "0911222333" } }
        val trip = TripScreen(backend)

        // waitFor retries until the block gives a non-null value, here a call button that exists
        // and is clickable.
        val call = waitFor { trip.screen.findViewById<View>(R.id.flow_call)?.takeIf { it.isClickable } }
        assertEquals("Call", (call.parent as View).findViewById<TextView>(R.id.tv_call).text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the button's debounce
        JobStart.click(call)
        val dial = waitFor { shadowOf(trip.activity).nextStartedActivity }
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The dial URI is "tel:" followed by exactly the number set on the points, so "0911222333"
        // gives "tel:0911222333".
        assertEquals("tel:0911222333", dial.data.toString())
    }
}
