package net.zallerel.driver.app.ui.trip

import androidx.lifecycle.ViewModelProvider
import app.ui.dialog.ConfirmVerticalDialogFragment
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * At the bill the driver completes the trip while a payment for it is still processing: the backend refuses (4083),
 * the bill asks whether to cancel that payment, cancelling cancels it at the backend and fetches the order again, and the
 * driver completes the trip.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class PaymentStillProcessingJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun driverCancelsTheProcessingPaymentAndCompletes() {
        backend.translations.values.forEach { it += mapOf("billing_canceltransaction_title" to "Payment still processing",
            "billing_canceltransactionaccept_btn" to "Keep waiting", "billing_canceltransactionreject_btn" to "Cancel the payment") }
        val (driver, order) = JobStart.onTrip(backend)
        driver.balance = 100_000.0 // covers the commission the stand-in takes for a cash trip
        val trip = TripScreen(backend)
        val bill = trip.toPayment(order)
        // A card payment the customer started at the terminal is still processing.
        synchronized(backend) { order.transaction = mutableMapOf("transaction_id" to backend.newId("T"), "status" to "PROCESSING", "method" to "card") }

        trip.click { bill.view?.findViewById(R.id.frame_action) }
        val binding = waitFor { bill.parentFragmentManager.fragments.filterIsInstance<ConfirmVerticalDialogFragment>().firstOrNull()
            ?.binding?.takeIf { it.tvTitle.text.isNotEmpty() } }
        assertEquals("Payment still processing", binding.tvTitle.text.toString())
        assertEquals("A payment is still processing", binding.tvValue.text.toString())
        assertEquals("Keep waiting", binding.tvPositive.text.toString())
        assertEquals("IN PROCESS", synchronized(backend) { order.status })
        val tripOrder = ViewModelProvider(trip.activity)[TripGlobalViewModel::class.java].orderDetail
        val before = tripOrder.value
        trip.click { binding.tvNegative.takeIf { it.text.toString() == "Cancel the payment" } }
        waitFor { synchronized(backend) { order.transaction?.get("status") == "CANCELLED" }.takeIf { it } }
        waitFor { tripOrder.value.takeIf { it !== before } } // the stand-in sends no event for the cancel: fetched again

        trip.click { bill.view?.findViewById(R.id.frame_action) }
        waitFor { synchronized(backend) { order.status == "COMPLETED" }.takeIf { it } }
    }
}
