package net.zallerel.driver.app.ui.trip

import android.os.Looper
import java.time.Duration
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.trip.fragment.payment.PaymentFragment
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.changeFee
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import toast.ToastDialog

/**
 * The fee changes at the price service while the driver is at the bill: building the payment QR is refused (4036),
 * the trip screen re-estimates the fee with a "fee updating" wait, then tells the driver the fee is updated.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class FeeChangedAtPaymentJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun driverGetsTheUpdatedFee() {
        backend.translations.values.forEach { it += mapOf("fee_update_loading_des" to "Updating the fee",
            "fee_update_successfully" to "Fee updated") }
        val (_, order) = JobStart.onTrip(backend)
        val trip = TripScreen(backend)
        trip.toQrBill(order)

        backend.changeFee(order)
        trip.click { trip.shown<PaymentFragment>()?.view?.findViewById(R.id.frame_action) }
        // The refusal makes the app re-estimate the fee: the price service has it again, and no payment was opened.
        waitFor { synchronized(backend) { !order.feeChanged }.takeIf { it } }
        // Meanwhile the loading dialog tells the driver the fee is updating.
        fun loading() = trip.activity.supportFragmentManager.findFragmentByTag("LOADING_HAS_DES_DIALOG_FRAGMENT")
        waitFor { loading()?.view?.takeIf { "Updating the fee" in JobStart.texts(it) } }
        fun toast() = trip.activity.supportFragmentManager.fragments.filterIsInstance<ToastDialog>().firstOrNull()
        val toast = waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            toast()?.view?.takeIf { "Fee updated" in JobStart.texts(it) }
        }
        assertEquals(true, toast.isShown)
        assertNull(loading()) // the toast ends the wait
        assertNull(synchronized(backend) { order.transaction })
    }
}
