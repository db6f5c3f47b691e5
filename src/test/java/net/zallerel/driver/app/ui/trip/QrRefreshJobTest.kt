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
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The POS payment's QR runs out with its transaction: the refresh button replaces the countdown, and its tap opens a
 * new transaction whose QR counts down again. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class QrRefreshJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun expiredQrIsRefreshed() {
        backend.businessCards = true
        backend.posTransactionMillis = 8_000
        backend.translations.values.forEach {
            it += mapOf("payment_select_payment_method" to "Company card", "paymentmethod_expire_des" to "Expires in {countdown}",
                "paymentmethod_refresh_btn" to "Refresh")
        }
        val (_, order) = JobStart.onTrip(backend)
        val trip = TripScreen(backend)
        val rows = trip.toBusinessCard(order)
        trip.click { rows.getChildAt(1) }
        val first = waitFor { synchronized(backend) { order.transaction?.get("transaction_id") } }

        // The countdown reaches its last second: the refresh button takes its place.
        fun qr() = trip.shown<QrPaymentFragment>()?.binding
        val refresh = waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            qr()?.frameRefresh?.takeIf { it.isShown && qr()?.tvRefresh?.text.toString() == "Refresh" } }
        assertEquals(false, qr()?.tvTimeCountDown?.isShown)

        // Its tap: the backend opens a new transaction, and its QR counts down again.
        backend.posTransactionMillis = 300_000
        waitFor { synchronized(backend) { (order.transaction?.get("expires_at") as Long) < System.currentTimeMillis() }.takeIf { it } }
        trip.click { refresh }
        waitFor { qr()?.tvTimeCountDown?.takeIf { it.isShown && it.text.startsWith("Expires in 29") } }
        assertEquals(false, refresh.isShown)
        assertNotEquals(first, synchronized(backend) { order.transaction?.get("transaction_id") })
    }
}
