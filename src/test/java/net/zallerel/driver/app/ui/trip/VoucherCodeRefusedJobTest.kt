/*
 * Puts the driver on a trip, takes the trip screen to its bill, then opens the promotion row and
 * from there the code entry sheet. It types an unknown code and submits it with the keyboard's
 * Done action. The sheet's list must hold a single row carrying the translated "no such code"
 * text, and the backend order must have no promo code.
 */
package net.zallerel.driver.app.ui.trip

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.voucher.glue.EnterVoucherCodeDialog
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.trip.fragment.payment.PaymentViewModel
import net.zallerel.driver.app.ui.trip.fragment.promotion.PromotionFragment
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A voucher code the backend doesn't take: the code sheet lists no voucher, only its "no such code" row. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class VoucherCodeRefusedJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun unknownCodeFindsNoVoucher() {
        // The error text set here is the one the list is searched for below, so a row showing it
        // proves the refusal reached the screen.
        backend.translations.values.forEach { it += mapOf("promotion_keyin_hint" to "Enter a code", "promotion_keyin_err" to "No voucher has this code") }
        val (_, order) = JobStart.onTrip(backend)
        val trip = TripScreen(backend)
        val payment = trip.toPayment(order)
        // billRow scrolls the promotion action row into view, and click waits until that row shows
        // and can be tapped.
        trip.click { trip.billRow(payment, PaymentViewModel.ACTION_ID_PROMOTION) }
        trip.click { trip.shown<PromotionFragment>()?.view?.findViewById(R.id.tv_search) }
        val sheet = waitFor { trip.shown<PromotionFragment>()?.childFragmentManager?.fragments
            ?.filterIsInstance<EnterVoucherCodeDialog>()?.firstOrNull()?.view }
        val code = sheet.findViewById<EditText>(R.id.edt_input)
        code.setText("NOPE")
        // Submits the code the same way the keyboard's Done key would.
        code.onEditorAction(EditorInfo.IME_ACTION_DONE)

        val list = sheet.findViewById<RecyclerView>(R.id.rcv_voucher)
        waitFor { list.takeIf { "No voucher has this code" in JobStart.texts(it) } }
        // A single item means the error row is the only one and no voucher was listed.
        assertEquals(1, list.adapter?.itemCount)
        // Read under the backend's lock. Null shows that the refused code was never applied to the
        // order.
        assertEquals(null, synchronized(backend) { order.promoCode })
    }
}
