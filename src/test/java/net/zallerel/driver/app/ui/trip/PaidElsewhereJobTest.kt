package net.zallerel.driver.app.ui.trip

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import java.time.Duration
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.trip.fragment.payment.PaymentFragment
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.customerPays
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The customer has already paid the trip in their own app when the driver, at the bill, builds the payment QR: the
 * backend refuses it (4086) and the trip screen shows its message, which the driver closes; the backend's payment push
 * then closes the completed trip.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class PaidElsewhereJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun driverIsToldTheOrderIsPaid() {
        backend.translations.values.forEach { it["popup_accepterrorapi_btn"] = "Close" }
        val (driver, order) = JobStart.onTrip(backend)
        val trip = TripScreen(backend)
        trip.toQrBill(order)

        backend.customerPays(order)
        trip.click { trip.shown<PaymentFragment>()?.view?.findViewById(R.id.frame_action) }
        fun prompt() = trip.activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .firstOrNull { "Close" in JobStart.texts(it.dialog?.window?.decorView) }
        val dialog = waitFor { prompt()?.dialog }
        assertTrue(JobStart.texts(dialog.window!!.decorView).toString(), "Order is already paid" in JobStart.texts(dialog.window!!.decorView))
        assertNull(synchronized(backend) { order.transaction })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        JobStart.click(dialog.findViewById<TextView>(R.id.tv_positive))
        waitFor { (prompt() == null).takeIf { it } }

        // The backend completed the paid order: its trip_payment push closes the trip.
        JobStart.deliver(driver.pushes.last())
        waitFor { trip.activity.isFinishing.takeIf { it } }
    }
}
