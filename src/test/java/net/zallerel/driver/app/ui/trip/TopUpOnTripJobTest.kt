package net.zallerel.driver.app.ui.trip

import android.Manifest
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import java.time.Duration
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.started
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.wallet.WalletActivity
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A cash trip ends with a wallet too low for the commission: the backend refuses the completion (4026), the trip screen
 * asks the driver to top up, and its button opens the wallet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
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

        val trip = TripScreen(backend)
        val payment = trip.toPayment(order)
        // The cash payment's confirmation: the backend refuses to complete the point while the wallet is short.
        trip.click { payment.view?.findViewById(R.id.frame_action) }

        val prompt = waitFor { (trip.activity.supportFragmentManager.findFragmentByTag("KEY_REQUEST_OPEN_WALLET") as? DialogFragment)?.dialog
            ?.takeIf { it.findViewById<TextView>(R.id.tv_positive)?.text?.isNotEmpty() == true } }
        assertEquals("Top up needed", prompt.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("Top up", prompt.findViewById<TextView>(R.id.tv_positive).text.toString())
        assertEquals("IN PROCESS", synchronized(backend) { order.status })
        // Its button opens the wallet, where the driver tops up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        JobStart.click(prompt.findViewById<TextView>(R.id.tv_positive))
        started(WalletActivity::class.java)
    }
}
