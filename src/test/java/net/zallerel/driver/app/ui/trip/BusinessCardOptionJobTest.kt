package net.zallerel.driver.app.ui.trip

import android.widget.TextView
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.trip.fragment.business.PrivoLiaFragment
import net.zallerel.driver.app.ui.trip.fragment.payment.qr.QrPaymentFragment
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** At the trip's end the customer pays with the company card: the driver picks it, chooses the POS in the card's
 * sheet (QR or POS), and the POS payment is opened for the card. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class BusinessCardOptionJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun driverTakesTheCompanyCardAtThePos() {
        backend.businessCards = true
        backend.translations.values.forEach {
            it += mapOf("payment_select_payment_method" to "Company card", "payment_business_card_scan_to_pay" to "Scan the card",
                "payment_business_card_pay_by_pos" to "Pay at the POS")
        }
        val (_, order) = JobStart.onTrip(backend)
        val trip = TripScreen(backend)
        // The bill's method list offers the company card; its sheet asks how the card is taken: by its QR or at the POS.
        val rows = trip.toBusinessCard(order)
        assertEquals(listOf("Scan the card", "Pay at the POS"), (0 until 2).map { rows.getChildAt(it).findViewById<TextView>(R.id.tv_text).text.toString() })
        trip.click { rows.getChildAt(1) }

        // The POS payment opens for the card: the backend starts a card transaction, and the sheet is gone.
        waitFor { trip.shown<QrPaymentFragment>() }
        waitFor { synchronized(backend) { order.transaction?.takeIf { it["method"] == "physical_business_card" } } }
        assertEquals("PROCESSING", synchronized(backend) { order.transaction?.get("status") })
        assertEquals(null, trip.activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<PrivoLiaFragment>().firstOrNull())
    }
}
