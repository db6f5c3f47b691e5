package net.zallerel.driver.app.ui.trip

import android.Manifest
import android.os.Looper
import java.time.Duration
import android.view.View
import android.widget.TextView
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.started
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.trip.fragment.TripFragment
import net.zallerel.driver.app.ui.trip.fragment.payment.PaymentFragment
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An accepted trip is taken to its end from the trip screen's main button, paid in cash, and completed. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class, StartTest.CountryAtStandIn::class],
    instrumentedPackages = ["com.google.firebase.messaging", "app.data.config"])
class TripJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun driverTakesTheTripToCompletionAndIsPaidInCash() {
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        driver.setting["status"] = "ONLINE"
        driver.balance = 100_000.0 // covers the commission the stand-in takes for a cash trip
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        JobStart.openMain(displayContext = true)
        val order = JobStart.acceptOffer(backend, driver)

        val trip = Robolectric.buildActivity(TripActivity::class.java, started(TripActivity::class.java)).setup().get()
        val screen = waitFor { trip.supportFragmentManager.fragments.filterIsInstance<TripFragment>().firstOrNull()?.view }
        // Each press waits out the button's debounce, then for the stand-in's new state and the app's answer to it.
        fun press(done: () -> Boolean) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            waitFor { screen.findViewById<View>(R.id.frame_action)?.takeIf { it.isShown } }.performClick()
            waitFor { synchronized(backend) { done() }.takeIf { it } }
            waitFor { screen.findViewById<View>(R.id.progress_bar).takeIf { !it.isShown } }
        }
        press { order.points[0]["status"] == "ARRIVED" }
        press { order.points[0]["status"] == "COMPLETED" }
        // On the way the ride-road panel shows the running fare the stand-in estimates.
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) // the panel renders once its view settles
            screen.findViewById<TextView>(R.id.tv_price_value).text.takeIf { it.isNotEmpty() }
        }
        // At the drop-off the button ends the ride: the fare is estimated and the payment screen opens.
        var payment: PaymentFragment? = null
        press { payment(trip)?.also { payment = it }?.isResumed == true }
        assertEquals("IN PROCESS", order.status)
        // The cash order's action confirms the payment, which completes the last point.
        waitFor { payment!!.view?.findViewById<View>(R.id.frame_action)?.takeIf { it.isShown } }.performClick()
        // The completed order closes the trip screen.
        waitFor { trip.isFinishing.takeIf { it } }
        assertEquals("COMPLETED", order.status)
        assertTrue(order.paid)
    }

    private fun payment(trip: TripActivity) = trip.supportFragmentManager.fragments
        .flatMap { it.childFragmentManager.fragments }.filterIsInstance<PaymentFragment>().firstOrNull()
}
