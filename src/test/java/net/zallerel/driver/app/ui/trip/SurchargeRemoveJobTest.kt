package net.zallerel.driver.app.ui.trip

import android.os.Looper
import android.widget.EditText
import java.time.Duration
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.trip.fragment.payment.PaymentViewModel
import net.zallerel.driver.app.ui.trip.fragment.surcharge.SurchargeFragment
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A bill that already carries a toll: the surcharge screen opens with the bill's toll filled in; the toll cleared and
 * sent takes it off the bill. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class SurchargeRemoveJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun driverRemovesTheBillsToll() {
        val (_, order) = JobStart.onTrip(backend)
        synchronized(backend) {
            order.surcharge = 15_000.0
            order.surcharges = listOf(mapOf("type" to "TOLL", "value" to 15_000.0))
        }
        val trip = TripScreen(backend)
        val payment = trip.toPayment(order)
        val base = order.baseFee

        trip.click { trip.billRow(payment, PaymentViewModel.ACTION_ID_SURCHARGE) }
        val surcharge = waitFor { trip.shown<SurchargeFragment>()?.view }
        // The toll's row holds the bill's toll (the bill's surcharges matched by name).
        val toll = waitFor { surcharge.findViewById<EditText>(R.id.edt_input)?.takeIf { it.isShown && it.text.isNotEmpty() } }
        assertEquals("15000", toll.text.toString())
        JobStart.touch(toll) // the first tap on a field focuses it (no click)
        toll.setText("")
        trip.click { surcharge.findViewById(R.id.v_accept) }

        // The backend drops the toll; back on the bill the fare is the base fare again.
        waitFor { synchronized(backend) { order.surcharge == 0.0 }.takeIf { it } }
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            payment.binding?.cashInclude?.value?.text?.takeIf { payment.isResumed && it == "$base" }
        }
    }
}
