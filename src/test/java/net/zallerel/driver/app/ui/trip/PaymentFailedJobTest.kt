/*
 * Opens TripActivity straight from the started intent of an ongoing trip and waits for the
 * TripFragment view. The backend then records a short payment and the newest push is delivered.
 * The test polls child fragment managers for ConfirmPaymentFailedDialog, idling the main looper on
 * each pass. It checks the dialog's title and two rows: the first row is the amount due and the
 * second is what the customer paid. Tapping the subtitle must close the notice.
 */
package net.zallerel.driver.app.ui.trip

import android.os.Looper
import java.time.Duration
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.started
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.trip.fragment.TripFragment
import net.zallerel.driver.app.ui.trip.fragment.confirm_payment_failed.ConfirmPaymentFailedDialog
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.paymentFailed
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * On a trip the customer's payment falls short (a trip_payment_invalid push, the order detail's payment_failed_info):
 * the trip screen shows what the customer paid and what is still due, and its button closes the notice.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class PaymentFailedJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun driverSeesWhatTheCustomerStillOwes() {
        backend.translations.values.forEach { it += mapOf("billing_alertpayment_title" to "Payment incomplete",
            "billing_alertcustomerpay_text" to "Customer paid", "billling_alertorderpay_text" to "Amount due",
            "billing_alertpayment_btn" to "Collect the rest") }
        val (driver, order) = JobStart.onTrip(backend)
        // The activity is built directly rather than through TripScreen, so the test itself waits
        // for the trip fragment's view.
        val trip = Robolectric.buildActivity(TripActivity::class.java, started(TripActivity::class.java)).setup().get()
        waitFor { trip.supportFragmentManager.fragments.filterIsInstance<TripFragment>().firstOrNull()?.view }

        // Per the asserts below, "50.000 đ" shows as the amount due and "20.000 đ" as what the
        // customer paid.
        backend.paymentFailed(order, "50.000 đ", "20.000 đ")
        JobStart.deliver(driver.pushes.last())

        fun notice() = trip.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<ConfirmPaymentFailedDialog>().firstOrNull()
        val binding = waitFor {
            // Each poll advances the looper 200 simulated milliseconds so the delivered push can
            // reach the screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            // Both texts are required because the dialog can be attached before its rows are
            // filled.
            notice()?.binding?.takeIf { it.tvSubtitle.text.isNotEmpty() && it.firstItem.value.text.isNotEmpty() }
        }
        assertEquals("Payment incomplete", binding.tvValue.text.toString())
        assertEquals("Customer paid", binding.secondItem.key.text.toString())
        assertEquals("20.000 đ", binding.secondItem.value.text.toString())
        assertEquals("Amount due", binding.firstItem.key.text.toString())
        assertEquals("50.000 đ", binding.firstItem.value.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The subtitle works as the notice's button, and this tap is expected to dismiss it.
        JobStart.click(binding.tvSubtitle)
        waitFor { (notice() == null).takeIf { it } }
    }
}
