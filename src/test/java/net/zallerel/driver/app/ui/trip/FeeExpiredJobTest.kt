package net.zallerel.driver.app.ui.trip

import android.os.Looper
import java.time.Duration
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.expireFee
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import toast.ToastDialog

/**
 * The fee expires at the price service while the driver is at the bill (a trip_fee_expired push): the trip screen
 * re-estimates the fee with the "fee updating" wait, then tells the driver the fee is updated.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class FeeExpiredJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun driverGetsTheRenewedFee() {
        backend.translations.values.forEach { it += mapOf("fee_update_loading_des" to "Updating the fee",
            "fee_update_successfully" to "Fee updated") }
        val (driver, order) = JobStart.onTrip(backend)
        val trip = TripScreen(backend)
        trip.toPayment(order)

        backend.expireFee(order)
        JobStart.deliver(driver.pushes.last())

        // The price service has the fee again, and the driver is told it is updated.
        waitFor { synchronized(backend) { !order.feeChanged }.takeIf { it } }
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            trip.activity.supportFragmentManager.fragments.filterIsInstance<ToastDialog>().firstOrNull()
                ?.view?.takeIf { it.isShown && "Fee updated" in JobStart.texts(it) }
        }
    }
}
