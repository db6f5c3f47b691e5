package net.zallerel.driver.app.ui.trip

import android.os.Looper
import java.time.Duration
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.trip.fragment.payment.qr.QrPaymentFragment
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The card's POS payment shows its QR with the time left until the transaction expires (five minutes at the stand-in),
 * counting down by the second. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class QrCountdownJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun posQrCountsDownToItsExpiry() {
        backend.businessCards = true
        backend.translations.values.forEach {
            it += mapOf("payment_select_payment_method" to "Company card", "payment_business_card_pay_by_pos" to "Pay at the POS",
                "paymentmethod_expire_des" to "Expires in {countdown}")
        }
        val (_, order) = JobStart.onTrip(backend)
        val trip = TripScreen(backend)
        val rows = trip.toBusinessCard(order)
        trip.click { rows.getChildAt(1) }

        fun left() = trip.shown<QrPaymentFragment>()?.binding?.tvTimeCountDown?.takeIf { it.isShown }?.text?.toString()
            ?.let { Regex("Expires in (\\d+)s").matchEntire(it)?.groupValues?.get(1)?.toInt() }
        val first = waitFor { left() }
        assertTrue("$first s left", first in 295..300)
        // The screen redraws it every second (the main looper's clock), with the seconds left by the wall clock.
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); left()?.takeIf { it < first } }
        assertEquals(false, trip.shown<QrPaymentFragment>()?.binding?.frameRefresh?.isShown)
    }
}
