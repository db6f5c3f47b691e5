/*
 * Drives an express trip that carries a partner trip id to its arrived pick-up, then checks what
 * "cannot receive" on the partner-order popup leads to. The popup is found by the partner deep
 * link's tag in the activity's fragment manager. Tapping its negative button must bring up a
 * vertical confirm dialog with the call-center message and buttons, and remove the popup. The
 * backend must still hold the pick-up as ARRIVED. Labels are put into every backend language map
 * before the trip starts, so the asserts compare against known strings.
 */
package net.zallerel.driver.app.ui.trip

import android.Manifest
import android.os.Looper
import app.deeplink5.OrderFromPartnerDeepLink
import java.time.Duration
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import app.ui.dialog.ConfirmVerticalDialogFragment
import net.zallerel.driver.app.ui.trip.fragment.business_delivery_service.ConfirmDeliveryDialog
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A partner's parcel the driver can't receive: the partner-order popup's "cannot receive" replaces it with the popup
 * that sends the driver to the call center (a partner's order is cancelled there), and the order stays with the driver. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class PartnerOrderCannotReceiveJobTest {
    /**
     * Each test instance gets its own backend, and its URL is handed to StartTest before any
     * screen starts.
     */
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun cannotReceiveSendsTheDriverToTheCallCenter() {
        backend.translations.values.forEach { it += mapOf("partner_express_orderid_popup_cannot_receive_btn" to "Cannot receive",
            "partner_express_cancel_order_popup_message" to "Call the call center to cancel a partner's order",
            "partner_express_cancel_order_call_center_btn" to "Call center", "partner_express_cancel_order_close_btn" to "Close") }
        // The partner trip id "P-778" is what makes this pick-up a partner's.
        val (_, order) = JobStart.onTrip(backend, "EXPRESS-ONDEMAND", Manifest.permission.CAMERA, partnerTripId = "P-778")
        val trip = TripScreen(backend)
        // Presses until the first point is ARRIVED, so the next main-button tap reaches the
        // partner popup.
        trip.press { order.points[0]["status"] == "ARRIVED" }

        // Arrived at a partner's pick-up, the main button opens the partner-order popup.
        trip.click { trip.screen.findViewById(R.id.frame_action) }
        fun popup() = trip.activity.supportFragmentManager.findFragmentByTag(OrderFromPartnerDeepLink().deepLink) as? ConfirmDeliveryDialog
        // Waits for the negative label's text and not just the binding, because the binding exists
        // before its texts are filled.
        val binding = waitFor { popup()?.binding?.takeIf { it.infoInclude.tvNegative.text.isNotEmpty() } }
        assertEquals("Cannot receive", binding.infoInclude.tvNegative.text.toString())
        // Idles the main looper one simulated second so delayed main-thread work has run before
        // the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        JobStart.click(binding.infoInclude.tvNegative)

        // Takes the first vertical confirm dialog once its message has text.
        val callCenter = waitFor { trip.activity.supportFragmentManager.fragments.filterIsInstance<ConfirmVerticalDialogFragment>()
            .firstOrNull()?.binding?.takeIf { it.tvValue.text.isNotEmpty() } }
        assertEquals("Call the call center to cancel a partner's order", callCenter.tvValue.text.toString())
        assertEquals("Call center", callCenter.tvNegative.text.toString())
        assertEquals("Close", callCenter.tvPositive.text.toString())
        waitFor { (popup() == null).takeIf { it } }
        // Read under the backend's lock. "Cannot receive" neither cancels nor advances the point.
        assertEquals("ARRIVED", synchronized(backend) { order.points[0]["status"] })
    }
}
