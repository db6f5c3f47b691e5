package net.zallerel.driver.app.ui.order

import android.Manifest
import android.app.Activity
import android.view.View
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.started
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.customerCancels
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The customer cancels an order while its offer screen is open: the trip_cancel push makes the screen reload the order,
 * which it finds CANCELLED, and the offer closes before its countdown ends. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class, StartTest.CountryAtStandIn::class],
    instrumentedPackages = ["com.google.firebase.messaging", "app.data.config"])
class OfferCancelledJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun customerCancelClosesTheOffer() {
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        driver.setting["status"] = "ONLINE"
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        JobStart.openMain(displayContext = true)
        val order = JobStart.offerByPush(backend, driver)
        val screen: Activity = Robolectric.buildActivity(OrderActivity::class.java, started(OrderActivity::class.java)).setup().get()
        waitFor { screen.findViewById<View>(R.id.frame_action)?.takeIf { it.isShown } }

        backend.customerCancels(order)
        val cancel = synchronized(backend) { driver.pushes.last() }
        assertEquals("trip_cancel", cancel["type"])
        JobStart.deliver(cancel)

        waitFor { screen.isFinishing.takeIf { it } }
    }
}
