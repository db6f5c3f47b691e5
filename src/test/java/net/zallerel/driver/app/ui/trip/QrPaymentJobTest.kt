package net.zallerel.driver.app.ui.trip

import androidx.lifecycle.ViewModelProvider
import app.core.queue.Resource
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.trip.fragment.payment.PaymentFragment
import net.zallerel.driver.app.ui.trip.fragment.payment.qr_viet.VietQrPaymentFragment
import net.zallerel.driver.app.ui.trip.view.payment.PaymentGlobalViewModel
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.customerPays
import net.zallerel.driver.base.entity.OrderTransaction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** At the end of a trip paid by QR the driver builds the payment QR from the bill; the VietQR screen shows the
 * backend's transaction and its QR. The customer pays it: the payment's push closes the completed trip. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class QrPaymentJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun driverBuildsThePaymentQrAtTheTripsEnd() {
        val (driver, order) = JobStart.onTrip(backend)
        val trip = TripScreen(backend)
        trip.toQrBill(order)

        val payments = ViewModelProvider(trip.activity)[PaymentGlobalViewModel::class.java]

        // On a QR order the bill's action builds the QR: the backend opens a POS transaction for the fare.
        trip.click { trip.shown<PaymentFragment>()?.view?.findViewById(R.id.frame_action) }
        val built = waitFor { payments.transaction.value?.takeIf { it.first == "CHECK_BUILD_QR" }?.second?.contentCache as? Resource.Success }
        val transaction = built.data as OrderTransaction
        synchronized(backend) {
            assertEquals(order.transaction?.get("transaction_id"), transaction.transactionId)
            assertEquals("qr", order.transaction?.get("method"))
            assertEquals("PROCESSING", order.transaction?.get("status"))
        }
        // A "qr" client opens the VietQR screen, which shows the transaction and draws the QR of the client's payment link.
        val qr = waitFor { trip.shown<VietQrPaymentFragment>()?.view }
        waitFor { JobStart.texts(qr).takeIf { transaction.transactionId in it } }
        waitFor { trip.shown<VietQrPaymentFragment>()?.binding?.qrImage?.drawable }
        assertEquals(false, synchronized(backend) { order.paid })

        backend.customerPays(order)
        JobStart.deliver(driver.pushes.last())
        waitFor { trip.activity.isFinishing.takeIf { it } }
        assertEquals(listOf("COMPLETED", "SUCCESS"), synchronized(backend) { listOf(order.status, order.transaction?.get("status")) })
    }
}
