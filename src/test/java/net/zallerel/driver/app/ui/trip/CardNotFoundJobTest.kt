/*
 * The backend is set to refuse two card codes, and the company card scanner is opened at the bill.
 * Codes are fed straight to the scanner through onTextUpdate rather than through the camera. Each
 * refused code opens the failure dialog, which failed() finds among the dialog fragments by its
 * title. The steps must run in this order: first code, then "Scan again", then the second code on
 * the same scanner, then "Another method" on the new dialog.
 */
package net.zallerel.driver.app.ui.trip

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.trip.fragment.business.scan.CalriRoFragment
import net.zallerel.driver.app.ui.trip.fragment.payment.method.PaymentMethodFragment
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A scanned company card the payment service doesn't know: the scan-failed dialog shows the backend's message; "scan
 * again" keeps the scanner for another card, "another method" goes back to the payment methods. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class CardNotFoundJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun unknownCardOffersRescanOrAnotherMethod() {
        backend.businessCards = true
        // Each scan uses its own code from this list, so both scans are refused.
        backend.unknownCards += listOf("MIFARE00", "MIFARE01")
        backend.translations.values.forEach {
            it += mapOf("payment_select_payment_method" to "Company card", "payment_inform_popup_title" to "Card payment failed",
                "payment_btn_rescan_qr" to "Scan again", "payment_select_other_payment_method" to "Another method")
        }
        // The camera permission goes in with the trip, so the scanner can open.
        val (_, order) = JobStart.onTrip(backend, "RIDE-TAXI", Manifest.permission.CAMERA)
        val trip = TripScreen(backend)
        val rows = trip.toBusinessCard(order)
        trip.click { rows.getChildAt(0) }
        val scan = waitFor { trip.shown<CalriRoFragment>()?.takeIf { it.binding != null } }

        // Every dialog fragment is checked, and the decor view of the first whose texts hold the
        // title is returned. A fragment with no dialog or window gives no texts, so polling goes
        // on until the dialog appears.
        fun failed() = waitFor { trip.activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .firstOrNull { "Card payment failed" in JobStart.texts(it.dialog?.window?.decorView) }?.dialog?.window?.decorView }
        scan.onTextUpdate("MIFARE00")
        val dialog = failed()
        // "Card not found" is not among the translations set here, so it comes from the backend's
        // reply. On failure the assertion message prints all of the dialog's texts.
        assertTrue(JobStart.texts(dialog).toString(), "Card not found" in JobStart.texts(dialog))
        // Scan again: the dialog closes on the scanner, which takes the next card.
        trip.click { textView(dialog, "Scan again") }
        // This waits until the old dialog's view is detached and the scanner is shown again; the
        // same scan fragment is then reused.
        waitFor { trip.shown<CalriRoFragment>()?.takeIf { !dialog.isAttachedToWindow } }
        scan.onTextUpdate("MIFARE01")
        // Another method: back to the bill's payment methods.
        trip.click { textView(failed(), "Another method") }
        waitFor { trip.shown<PaymentMethodFragment>() }
    }

    /**
     * The search goes depth-first through view groups and returns the first TextView whose text
     * matches exactly, or null if none does.
     */
    private fun textView(view: View, text: String): View? = if (view is ViewGroup)
        (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) } else view.takeIf { it is TextView && it.text.toString() == text }
}
