package net.zallerel.driver.app.ui.trip

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.trip.fragment.payment.PaymentFragment
import net.zallerel.driver.app.ui.trip.fragment.payment.PaymentViewModel
import net.zallerel.driver.app.ui.trip.fragment.promotion.PromotionFragment
import net.zallerel.driver.app.ui.trip.fragment.promotion.detail.PromotionDetailFragment
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** At the trip's end the driver opens a voucher's detail from the bill's promotions and uses it there: the detail's
 * button applies the voucher and goes back to the bill, whose fare drops by its discount. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class PromotionDetailJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun driverUsesTheVoucherFromItsDetail() {
        backend.translations.values.forEach { it += mapOf("promotion_usenow_btn" to "Use now") }
        val (_, order) = JobStart.onTrip(backend)
        val trip = TripScreen(backend)
        val payment = trip.toPayment(order)
        val fare = order.total

        trip.click { trip.billRow(payment, PaymentViewModel.ACTION_ID_PROMOTION) }
        trip.click { trip.shown<PromotionFragment>()?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.tv_name)?.text?.startsWith("WELCOME") == true } }?.findViewById(R.id.tvViewDetail) }
        // The detail's button offers the voucher (it is available) and applies it.
        val detail = waitFor { trip.shown<PromotionDetailFragment>()?.binding?.layoutApplyNow
            ?.takeIf { it.acceptText.text == "Use now" && it.acceptView.isClickable } }
        trip.click { detail.acceptView }

        // The backend takes the code for the fee, and the driver is back on the bill with the discounted fare.
        waitFor { synchronized(backend) { order.promoCode == "WELCOME" }.takeIf { it } }
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            payment.binding?.cashInclude?.value?.text?.takeIf { payment.isResumed && it == "${fare - 10_000.0}" }
        }
        assertEquals(fare - 10_000.0, synchronized(backend) { order.pay }, 0.0)
    }
}
