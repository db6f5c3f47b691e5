package net.zallerel.driver.app.ui.trip

import android.Manifest
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.trip.fragment.business.pin.WelteNexFragment
import net.zallerel.driver.app.ui.trip.fragment.business.scan.CalriRoFragment
import net.zallerel.driver.app.ui.trip.fragment.business.status.BusinessStatusFragment
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The company card's payment result: the screen shows the success with the order and the amount collected; the
 * payment completed the order, and the close button reloads it from the backend, which closes the trip. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class BusinessStatusJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun cardPaymentResultShowsAndItsCloseReloadsTheOrder() {
        backend.businessCards = true
        backend.translations.values.forEach {
            it += mapOf("payment_select_payment_method" to "Company card", "payment_business_card_scan_to_pay" to "Scan the card",
                "payment_result_payment_success" to "Payment successful", "payment_order_id" to "Order",
                "payment_total_fee" to "Total", "payment_btn_close" to "Close", "payment_btn_print_bill" to "Print bill")
        }
        val (_, order) = JobStart.onTrip(backend, "RIDE-TAXI", Manifest.permission.CAMERA)
        val trip = TripScreen(backend)
        val rows = trip.toBusinessCard(order)
        trip.click { rows.getChildAt(0) }
        waitFor { trip.shown<CalriRoFragment>()?.takeIf { it.binding != null } }.onTextUpdate("MIFARE42")
        val pin = waitFor { trip.shown<WelteNexFragment>()?.binding }
        pin.pinView.setText(backend.cardPin)
        trip.click { pin.actionBinding.root }

        // The result: the success, the order's id and the amount left to collect (none: the card paid it).
        val status = waitFor { trip.shown<BusinessStatusFragment>()?._binding }
        waitFor { JobStart.texts(status.root).takeIf { "Payment successful" in it && order.id in it && "0" in it } }
        assertTrue(JobStart.texts(status.recyclerView).containsAll(listOf("Order", "Total")))
        assertEquals("Close", status.tvClose.text.toString())
        assertEquals(listOf(false, false), listOf(status.progressBarClose.isShown, status.progressBarClose2.isShown))

        // The payment completed the order at the backend: closing the result reloads it, which closes the trip.
        assertEquals("COMPLETED", synchronized(backend) { order.status })
        trip.click { status.tvClose }
        waitFor { trip.activity.isFinishing.takeIf { it } }
    }
}
