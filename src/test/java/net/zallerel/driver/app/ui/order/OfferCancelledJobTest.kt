package net.zallerel.driver.app.ui.order

import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.customerCancels
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The customer cancels an order while its offer screen is open: the trip_cancel push makes the screen reload the order,
 * which it finds CANCELLED, and the offer closes before its countdown ends. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class OfferCancelledJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun customerCancelClosesTheOffer() {
        val driver = JobStart.onlineAtMain(backend)
        val order = JobStart.offerByPush(backend, driver)
        val screen = JobStart.openOffer()

        backend.customerCancels(order)
        val cancel = synchronized(backend) { driver.pushes.last() }
        assertEquals("trip_cancel", cancel["type"])
        JobStart.deliver(cancel)

        waitFor { screen.isFinishing.takeIf { it } }
    }
}
