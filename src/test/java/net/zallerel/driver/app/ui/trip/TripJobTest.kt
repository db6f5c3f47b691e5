package net.zallerel.driver.app.ui.trip

import android.Manifest
import android.widget.TextView
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An accepted trip is taken to its end from the trip screen's main button, paid in cash, and completed. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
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

        // The main button arrives, picks up and drops off; on the way the ride-road panel shows the running fare and
        // distance the stand-in estimates; at the drop-off the fare is estimated and the payment screen opens.
        val trip = TripScreen(backend)
        val payment = trip.toPayment(order)
        assertEquals("IN PROCESS", order.status)
        assertEquals("%.1f km".format(order.distanceKm), trip.screen.findViewById<TextView>(R.id.tv_distance_value).text.toString())
        // The cash order's action confirms the payment, which completes the last point.
        trip.click { payment.view?.findViewById(R.id.frame_action) }
        // The completed order closes the trip screen.
        waitFor { trip.activity.isFinishing.takeIf { it } }
        assertEquals("COMPLETED", order.status)
        assertTrue(order.paid)
    }

    /**
     * A plain ride (RIDE-TRIP) has no running fare to estimate: the main button at the drop-off opens its bill. On the
     * way, the trip screen's setting check: the accept made the driver IN_TRIP at the backend while the app still holds
     * him ONLINE; five seconds into the trip screen (SettingSetupCoroutine) a setting not IN_TRIP is loaded again.
     */
    @Test
    fun plainRideGoesFromTheDropOffToItsBill() {
        val (driver, order) = JobStart.onTrip(backend, "RIDE-TRIP")
        waitFor { synchronized(backend) { driver.setting["status"] }?.takeIf { it == "IN_TRIP" } }
        assertEquals("ONLINE", app.authSharedPrefs.getSetting()?.status)
        val payment = TripScreen(backend).toPayment(order)
        // The bill shows the fare the order was booked with.
        waitFor { JobStart.texts(payment.view).takeIf { "${order.pay}" in it } }
        // The five seconds run on the IO dispatcher, in real time (not the looper's clock).
        waitFor { app.authSharedPrefs.getSetting()?.status?.takeIf { it == "IN_TRIP" } }
    }
}
