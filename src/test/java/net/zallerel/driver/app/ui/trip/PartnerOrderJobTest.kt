package net.zallerel.driver.app.ui.trip

import android.Manifest
import android.os.Looper
import app.deeplink5.OrderFromPartnerDeepLink
import java.time.Duration
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.trip.fragment.business_delivery_service.ConfirmDeliveryDialog
import net.zallerel.driver.app.ui.trip.fragment.confirm_receive.ConfirmReceiveFragment
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * At the pick-up of a partner's delivery the driver is shown the partner's order id to collect the parcel by; "next"
 * goes on to the parcel photos.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class PartnerOrderJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun driverCollectsAPartnersParcelByItsOrderId() {
        backend.translations.values.forEach { it += mapOf("partner_express_order_id" to "Partner order",
            "partner_express_orderid_popup_next_btn" to "Next", "partner_express_orderid_popup_cannot_receive_btn" to "Cannot receive") }
        val (_, order) = JobStart.onTrip(backend, "EXPRESS-ONDEMAND", Manifest.permission.CAMERA, partnerTripId = "P-778")
        val trip = TripScreen(backend)
        trip.press { order.points[0]["status"] == "ARRIVED" }

        // Arrived at a partner's pick-up, the main button sends the partner-order link with the partner's order id.
        trip.click { trip.screen.findViewById(R.id.frame_action) }
        fun popup() = trip.activity.supportFragmentManager.findFragmentByTag(OrderFromPartnerDeepLink().deepLink) as? ConfirmDeliveryDialog
        val binding = waitFor { popup()?.binding?.takeIf { it.infoInclude.tvPositive.text.isNotEmpty() } }
        assertEquals("Partner order", binding.tvValue.text.toString())
        assertEquals("P-778", binding.tvLabel.text.toString())
        assertEquals("Next", binding.infoInclude.tvPositive.text.toString())
        // "Next" closes the popup and opens the parcel photos.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        JobStart.click(binding.infoInclude.tvPositive)
        waitFor { trip.activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<ConfirmReceiveFragment>().firstOrNull()?.view }
        waitFor { (popup() == null).takeIf { it } }
    }
}
