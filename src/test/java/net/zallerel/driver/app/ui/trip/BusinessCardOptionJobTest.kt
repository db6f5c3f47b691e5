package net.zallerel.driver.app.ui.trip

import android.location.Location
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.map.location.LocationLiveData
import locationmodel.LocationResult2
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.trip.fragment.business.PrivoLiaFragment
import net.zallerel.driver.app.ui.trip.fragment.payment.PaymentFragment
import net.zallerel.driver.app.ui.trip.fragment.payment.method.PaymentMethodFragment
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
@Config(shadows = [StartTest.OfflineToken::class, StartTest.CountryAtStandIn::class],
    instrumentedPackages = ["com.google.firebase.messaging", "app.data.config"])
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
        order.paymentMethod = "qr"
        val here = Location("fused").apply { latitude = 10.7800; longitude = 106.7000 }
        LocationLiveData.locationLiveData.value = LocationResult2(here, LocationResult2.LocationStatus.NEW)
        val trip = TripScreen(backend)
        trip.toPayment(order)

        // The payment screen offers the other methods, the company card among them.
        trip.click { trip.shown<PaymentFragment>()?.view?.findViewById(R.id.tv_change_payment_method) }
        val methods = waitFor { trip.shown<PaymentMethodFragment>()?.view?.findViewById<RecyclerView>(R.id.recycler_view) }
        trip.click { (0 until methods.childCount).map { methods.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tv_text)?.text == "Business card" } }

        // The card's sheet asks how the card is taken: by its QR or at the POS.
        val sheet = waitFor { trip.shown<PrivoLiaFragment>()?.view?.takeIf { "Company card" in JobStart.texts(it) } }
        val rows = waitFor { sheet.findViewById<RecyclerView>(R.id.recycler_view).takeIf { it.childCount == 2 } }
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
