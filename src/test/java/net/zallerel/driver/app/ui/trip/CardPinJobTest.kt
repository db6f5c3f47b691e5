package net.zallerel.driver.app.ui.trip

import android.Manifest
import android.widget.TextView
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.trip.fragment.business.pin.WelteNexFragment
import net.zallerel.driver.app.ui.trip.fragment.business.scan.CalriRoFragment
import net.zallerel.driver.app.ui.trip.fragment.business.status.BusinessStatusFragment
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** At the trip's end the customer pays with the company card by its QR: the driver scans the card, the customer's PIN
 * confirms the payment, and the card payment's result shows. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class CardPinJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun customerConfirmsTheCardPaymentWithThePin() {
        backend.businessCards = true
        backend.translations.values.forEach {
            it += mapOf("payment_select_payment_method" to "Company card", "payment_business_card_scan_to_pay" to "Scan the card",
                "payment_business_card_pay_by_pos" to "Pay at the POS", "payment_pin_code_confirm" to "Card PIN",
                "payment_btn_confirm" to "Confirm")
        }
        val (_, order) = JobStart.onTrip(backend, "RIDE-TAXI", Manifest.permission.CAMERA)
        val trip = TripScreen(backend)
        // The company card's sheet: the driver scans the card's QR.
        val rows = trip.toBusinessCard(order)
        trip.click { rows.getChildAt(0) }

        // The camera reads the card's QR: the backend opens the card transaction and the PIN screen asks for the PIN.
        val scan = waitFor { trip.shown<CalriRoFragment>()?.takeIf { it.binding != null } }
        scan.onTextUpdate("MIFARE42")
        val pin = waitFor { trip.shown<WelteNexFragment>()?.binding }
        val transaction = synchronized(backend) { order.transaction!! }
        assertEquals("PROCESSING", synchronized(backend) { transaction["status"] })
        waitFor { pin.keypadBinding.keypadTitle.let { it as TextView }.text.takeIf { it == "Card PIN" } }

        // A wrong PIN is refused: its message shows and the entry is cleared for another try.
        pin.pinView.setText("111111")
        trip.click { pin.actionBinding.root }
        waitFor { pin.tvError.takeIf { it.isShown && it.text == "Wrong PIN" } }
        assertEquals("", pin.pinView.text.toString())
        // The right six digits: the backend takes the card payment and the result screen follows.
        pin.pinView.setText(backend.cardPin)
        trip.click { pin.actionBinding.root }
        waitFor { synchronized(backend) { transaction["status"] == "SUCCESS" }.takeIf { it } }
        waitFor { trip.shown<BusinessStatusFragment>() }
        synchronized(backend) {
            assertEquals("SUCCESS", transaction["status"])
            assertEquals(true, order.paid)
        }
        assertEquals("RESULT_CODE_SUCCESS", trip.shown<BusinessStatusFragment>()?.arguments?.getString("RESULT_CODE"))
    }
}
