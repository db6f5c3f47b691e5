package net.zallerel.driver.app.ui.trip

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import java.time.Duration
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.started
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.trip.fragment.TripFragment
import net.zallerel.driver.app.ui.trip.fragment.payment.PaymentFragment
import net.zallerel.driver.app.ui.wallet.WalletActivity
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A cash trip ends with a wallet too low for the commission: the backend refuses the completion (4026), the trip screen
 * asks the driver to top up, and its button opens the wallet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class, StartTest.CountryAtStandIn::class],
    instrumentedPackages = ["com.google.firebase.messaging", "app.data.config"])
class TopUpOnTripJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun driverWithoutCommissionIsAskedToTopUp() {
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        driver.setting["status"] = "ONLINE"
        driver.balance = 0.0
        backend.translations.values.forEach { it += mapOf("popup_requesttopup_title" to "Top up needed",
            "popup_requestopup_des" to "Your wallet does not cover the commission", "popup_requesttopupconfirm_btn" to "Top up",
            "popup_requesttopupcancel_btn" to "Later") }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        JobStart.openMain(displayContext = true)
        val order = JobStart.acceptOffer(backend, driver)

        val trip = Robolectric.buildActivity(TripActivity::class.java, started(TripActivity::class.java)).setup().get()
        val screen = waitFor { trip.supportFragmentManager.fragments.filterIsInstance<TripFragment>().firstOrNull()?.view }
        fun press(done: () -> Boolean) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            waitFor { screen.findViewById<View>(R.id.frame_action)?.takeIf { it.isShown } }.performClick()
            waitFor { synchronized(backend) { done() }.takeIf { it } }
            waitFor { screen.findViewById<View>(R.id.progress_bar).takeIf { !it.isShown } }
        }
        press { order.points[0]["status"] == "ARRIVED" }
        press { order.points[0]["status"] == "COMPLETED" }
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            screen.findViewById<TextView>(R.id.tv_price_value).text.takeIf { it.isNotEmpty() }
        }
        var payment: PaymentFragment? = null
        press { payment(trip)?.also { payment = it }?.isResumed == true }
        // The cash payment's confirmation: the backend refuses to complete the point while the wallet is short.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor { payment!!.view?.findViewById<View>(R.id.frame_action)?.takeIf { it.isShown } }.performClick()

        val prompt = waitFor { (trip.supportFragmentManager.findFragmentByTag("KEY_REQUEST_OPEN_WALLET") as? DialogFragment)?.dialog
            ?.takeIf { it.findViewById<TextView>(R.id.tv_positive)?.text?.isNotEmpty() == true } }
        assertEquals("Top up needed", prompt.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("Top up", prompt.findViewById<TextView>(R.id.tv_positive).text.toString())
        assertEquals("IN PROCESS", synchronized(backend) { order.status })
        // Its button opens the wallet, where the driver tops up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        prompt.findViewById<TextView>(R.id.tv_positive).performClick()
        started(WalletActivity::class.java)
    }

    private fun payment(trip: TripActivity) = trip.supportFragmentManager.fragments
        .flatMap { it.childFragmentManager.fragments }.filterIsInstance<PaymentFragment>().firstOrNull()
}
