package net.zallerel.driver.app.ui.trip

import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.trip.fragment.payment.PaymentFragment
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An hourly ride (RIDE-HOUR): under way its price is estimated for the hours of the order's package; at the drop-off the
 * main button prices it so and opens its bill. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class HourlyRideEndJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun hourlyRideIsBilledByItsPackage() {
        val (_, order) = JobStart.onTrip(backend, "RIDE-HOUR")
        val trip = TripScreen(backend)
        trip.press { order.points[0]["status"] == "ARRIVED" }
        trip.press { order.points[0]["status"] == "COMPLETED" }
        // Under way, the ride-road panel shows the price the stand-in estimates for the package's 2 hours.
        waitFor { JobStart.texts(trip.screen).takeIf { texts -> texts.count { "300,000" in it } == 2 } }
        // At the drop-off the main button prices the ride by its package and opens its bill.
        trip.press { trip.shown<PaymentFragment>() != null }
        waitFor { JobStart.texts(trip.shown<PaymentFragment>()!!.view).takeIf { "${order.pay}" in it } }
    }
}
