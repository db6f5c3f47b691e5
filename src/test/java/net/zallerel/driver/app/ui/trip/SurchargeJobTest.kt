package net.zallerel.driver.app.ui.trip

import android.Manifest
import android.os.Looper
import java.time.Duration
import android.view.View
import android.widget.EditText
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.trip.fragment.payment.PaymentFragment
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

/** At the drop-off the driver adds a toll on the surcharge screen; the fee the backend computes reaches the bill. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class SurchargeJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun driverAddsATollThatTheBillCarries() {
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        driver.setting["status"] = "ONLINE"
        driver.balance = 100_000.0
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        JobStart.openMain()
        val order = JobStart.acceptOffer(backend, driver)

        val trip = TripScreen(backend)
        val payment = trip.toPayment(order)
        val base = order.total

        // The bill's "add surcharge" row opens the surcharge screen.
        trip.click { trip.billRow(payment, PaymentViewModel.ACTION_ID_SURCHARGE) }
        val surcharge = waitFor { trip.shown<SurchargeFragment>()?.view }
        // The stand-in's fee types (toll, parking) become input rows; the toll is typed in and sent.
        val toll = waitFor { surcharge.findViewById<EditText>(R.id.edt_input)?.takeIf { it.isShown } }
        JobStart.touch(toll) // the first tap on a field focuses it (no click)
        toll.setText("15000")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        JobStart.click(surcharge.findViewById<View>(R.id.v_accept))
        waitFor { synchronized(backend) { order.surcharge == 15_000.0 }.takeIf { it } }
        // The screen closes on the backend's answer and the bill shows the amount it computed.
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            payment.binding?.cashInclude?.value?.text?.takeIf { payment.isResumed && it == "${base + 15_000.0}" }
        }
        assertEquals(base + 15_000.0, synchronized(backend) { order.pay }, 0.0)

        // Opened again, the toll's row holds the toll sent: the bill names it by the fee type the app sent it under.
        trip.click { trip.billRow(payment, PaymentViewModel.ACTION_ID_SURCHARGE) }
        val again = waitFor { trip.shown<SurchargeFragment>()?.view }
        assertEquals("15000", waitFor { again.findViewById<EditText>(R.id.edt_input)?.takeIf { it.isShown && it.text.isNotEmpty() } }.text.toString())
    }
}
