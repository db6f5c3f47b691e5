package net.zallerel.driver.app.ui.trip

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.trip.fragment.payment.PaymentFragment
import net.zallerel.driver.app.ui.trip.fragment.payment.method.PaymentMethodFragment
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** At the trip's end the customer pays in cash instead of by QR: the driver changes the method from the payment screen. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class PaymentMethodJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun driverChangesTheTripsPaymentMethodToCash() {
        backend.translations.values.forEach { it += mapOf("acceptorder_vietqr_label" to "QR", "acceptorder_cash_label" to "Cash") }
        val (_, order) = JobStart.onTrip(backend)
        val trip = TripScreen(backend)
        trip.toQrBill(order)

        fun method() = trip.shown<PaymentFragment>()?.view?.findViewById<View>(R.id.frame_layout_payment_method)
            ?.findViewById<TextView>(R.id.tv_value)?.text?.toString()
        waitFor { method()?.takeIf { it == "QR" } }
        // The payment screen offers the other methods; the driver opens them and picks cash.
        trip.click { trip.shown<PaymentFragment>()?.view?.findViewById(R.id.tv_change_payment_method) }
        val methods = waitFor { trip.shown<PaymentMethodFragment>()?.view?.findViewById<RecyclerView>(R.id.recycler_view) }
        trip.click { (0 until methods.childCount).map { methods.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tv_text)?.text == "Cash" } }

        // The backend takes the change for the order, and the driver is back on the payment screen, which shows cash.
        waitFor { method()?.takeIf { it == "Cash" } }
        assertEquals("cash", synchronized(backend) { order.transaction?.get("method") })
    }
}
