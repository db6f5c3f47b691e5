package net.zallerel.driver.app.ui.trip

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.trip.fragment.confirm_cancel.CancelTripFragment
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Before the pick-up the driver cancels an accepted trip with one of the backend's reasons; the trip screen closes. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class CancelTripJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun driverCancelsTheTripWithAReason() {
        backend.translations.values.forEach { it["routedetail_fail_btn"] = "Cancel trip" }
        val (_, order) = JobStart.onTrip(backend)

        val trip = TripScreen(backend)
        // The trip details list carries the cancel action (a title row's action label).
        JobStart.click(trip.cancelAction())
        val cancel = waitFor { trip.shown<CancelTripFragment>()?.view }
        val reasons = cancel.findViewById<RecyclerView>(R.id.recycler_view)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val reason = waitFor { reasons.getChildAt(0) }
        JobStart.click(reason)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        JobStart.click(waitFor { cancel.findViewById<View>(R.id.v_accept)?.takeIf { it.isEnabled } })

        waitFor { synchronized(backend) { order.status == "CANCELLED" }.takeIf { it } }
        // The app sends the picked reason's id (the first listed, "Customer did not show up") as the fail code.
        assertEquals(1.0, (order.points[0]["fail_code"] as Number).toDouble(), 0.0)
        assertEquals("DRIVER", order.cancelBy)
        // The cancelled order closes the trip screen.
        waitFor { trip.activity.isFinishing.takeIf { it } }
    }
}
