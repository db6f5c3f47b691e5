package net.zallerel.driver.app.ui.main

import android.Manifest
import app.deeplink.order.OrderNowDeepLink
import app.deeplink4.sendDeeplink
import com.chaos.view.PinView
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.find
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.main.fragment.now.NowFragment
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.Order
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Instant order: an online driver opens the instant-order screen by its link and types the 4-character code a
 * waiting customer's order shows (the stand-in takes the order's id as its code); the order is assigned to him and
 * the code field is cleared for the next one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class NowOrderJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun driverTakesOrderByItsCode() {
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        driver.setting["status"] = "ONLINE"
        // A walk-up customer's order, waiting for a driver, that shows its code "1234".
        val order = Order("1234", mapOf("id" to "C1", "customer_id" to "C1", "name" to "Customer", "phone_number" to "0900000000"),
            listOf(mutableMapOf("id" to "0", "type" to "PICK UP", "latitude" to 10.7728, "longitude" to 106.6980, "address" to "A"),
                mutableMapOf("id" to "1", "type" to "DROP OFF", "latitude" to 10.7800, "longitude" to 106.7000, "address" to "B")),
            1, "RIDE-TAXI", "cash")
        backend.orders[order.id] = order
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = JobStart.openMain()

        sendDeeplink(OrderNowDeepLink().deepLink, null)
        val pin = waitFor { find<NowFragment>(main.supportFragmentManager)?.view?.findViewById<PinView>(R.id.pin_view) }
        pin.setText(order.id)

        waitFor { order.driver }
        assertEquals(driver, order.driver)
        assertEquals("ASSIGNED", order.status)
        waitFor { pin.takeIf { it.text.isNullOrEmpty() } }
    }
}
