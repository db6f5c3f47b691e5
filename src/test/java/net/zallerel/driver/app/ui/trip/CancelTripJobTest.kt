package net.zallerel.driver.app.ui.trip

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.started
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.trip.fragment.TripFragment
import net.zallerel.driver.app.ui.trip.fragment.confirm_cancel.CancelTripFragment
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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

        val trip = Robolectric.buildActivity(TripActivity::class.java, started(TripActivity::class.java)).setup().get()
        val screen = waitFor { trip.supportFragmentManager.fragments.filterIsInstance<TripFragment>().firstOrNull()?.view }
        // The trip details list carries the cancel action (a title row's action label).
        val detail = screen.findViewById<RecyclerView>(R.id.recycler_view_detail)
        JobStart.click(waitFor { detail.findViewById<TextView>(R.id.tv_action)?.takeIf { it.text == "Cancel trip" } })
        val cancel = waitFor { cancelScreen(trip)?.view }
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
        waitFor { trip.isFinishing.takeIf { it } }
    }

    private fun cancelScreen(trip: TripActivity) = trip.supportFragmentManager.fragments
        .flatMap { it.childFragmentManager.fragments }.filterIsInstance<CancelTripFragment>().firstOrNull()
}
