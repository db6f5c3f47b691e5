package net.zallerel.driver.app.ui.trip

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import java.time.Duration
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.trip.fragment.payment.PaymentFragment
import net.zallerel.driver.app.ui.trip.fragment.payment.PaymentViewModel
import net.zallerel.driver.app.ui.trip.fragment.payment.qr_viet.VietQrPaymentFragment
import net.zallerel.driver.app.ui.trip.fragment.surcharge.SurchargeFragment
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * While the customer's QR payment is processing, the driver adds a toll: the backend refuses to change the bill
 * (4001001), the trip screen asks whether to keep the payment or cancel it, and cancelling cancels it at the backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class SurchargeWhilePaymentProcessingJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun driverCancelsTheProcessingPaymentToChangeTheBill() {
        backend.translations.values.forEach { it += mapOf("surcharge_processingtransactionpopup_title" to "Payment in progress",
            "surcharge_keepprocessingtransactionpopup_btn" to "Keep it", "surcharge_cancelprocessingtransactionpopup_btn" to "Cancel payment") }
        val (driver, order) = JobStart.onTrip(backend)
        val trip = TripScreen(backend)
        trip.toQrBill(order)
        // The bill's action builds the payment QR: the customer's payment is now processing.
        trip.click { trip.shown<PaymentFragment>()?.view?.findViewById(R.id.frame_action) }
        waitFor { synchronized(backend) { order.transaction?.get("status") == "PROCESSING" }.takeIf { it } }

        // It opens the QR screen; the driver goes back to the bill.
        waitFor { trip.shown<VietQrPaymentFragment>() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        trip.activity.onBackPressedDispatcher.onBackPressed()
        val bill = waitFor { trip.shown<PaymentFragment>() }
        // The bill's "add surcharge" row; the toll is typed in and sent.
        trip.click { trip.billRow(bill, PaymentViewModel.ACTION_ID_SURCHARGE) }
        val surcharge = waitFor { trip.shown<SurchargeFragment>()?.view }
        val toll = waitFor { surcharge.findViewById<EditText>(R.id.edt_input)?.takeIf { it.isShown } }
        JobStart.touch(toll) // the first tap on a field focuses it (no click)
        toll.setText("15000")
        trip.click { surcharge.findViewById(R.id.v_accept) }

        fun prompt() = trip.activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .firstOrNull { "Payment in progress" in JobStart.texts(it.dialog?.window?.decorView) }
        val dialog = waitFor { prompt()?.dialog }
        val texts = JobStart.texts(dialog.window!!.decorView)
        assertTrue(texts.toString(), "A payment is processing for this bill" in texts)
        assertTrue(texts.toString(), "Keep it" in texts && "Cancel payment" in texts)
        trip.click { textView(dialog.window!!.decorView, "Cancel payment") }
        waitFor { synchronized(backend) { order.transaction?.get("status") == "CANCELLED" }.takeIf { it } }
        assertEquals(0.0, synchronized(backend) { order.surcharge }, 0.0)
    }

    private fun textView(view: View, text: String): View? = if (view is ViewGroup)
        (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) } else view.takeIf { it is TextView && it.text.toString() == text }
}
