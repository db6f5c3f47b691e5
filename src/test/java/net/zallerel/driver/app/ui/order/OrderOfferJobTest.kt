/*
 * Signs in an online driver, books an order at the local Backend so that it pushes an offer, then
 * delivers that push to the app. The test then checks the offer screen and the accept flow. A
 * translation override sets the cashless chip's label to "Card" so the chip can be found by its
 * text. The order object is the backend's own record, so its status shows the server side of the
 * accept.
 */
package net.zallerel.driver.app.ui.order

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import net.zallerel.driver.app.R
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.started
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.trip.TripActivity
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.book
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An online driver gets an order offer by push, the offer screen shows it (a card order: its payment chip enabled and selected), the driver accepts and the trip screen opens. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class OrderOfferJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    /**
     * Searches depth-first in child order and returns the first TextView whose text equals text
     * exactly; it returns null when no such view exists.
     */
    private fun View.textView(text: String): TextView? = when (this) {
        is TextView -> takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).textView(text) }
        else -> null
    }

    @Test
    fun onlineDriverAcceptsOfferAndTripOpens() {
        // Set in every language before the app starts, so whichever translation table the app
        // loads labels the chip "Card".
        backend.translations.values.forEach { it["acceptorder_cashless_label"] = "Card" }
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        driver.setting["status"] = "ONLINE"
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        JobStart.openMain()

        val order = backend.book(driver.phone, listOf(
            mapOf("latitude" to 10.7728, "longitude" to 106.6980, "address" to "A"),
            mapOf("latitude" to 10.7800, "longitude" to 106.7000, "address" to "B")), paymentMethod = "international_card")
        // single() fails if the booking produced no push for this driver, or more than one.
        JobStart.deliver(driver.pushes.single())

        val screen = JobStart.openOffer()
        assertEquals(order.id, screen.intent.getStringExtra("order_id"))
        // The chip may appear only after the screen loads the order, so the lookup is retried.
        val chip = waitFor { screen.window.decorView.textView("Card") }
        assertTrue(chip.isEnabled && chip.isSelected)
        // The tap on frame_action is the acceptance that the assertions below check.
        JobStart.click(screen.findViewById<android.view.View>(R.id.frame_action))

        val trip = started(TripActivity::class.java)
        assertEquals(order.id, trip.getStringExtra("order_id"))
        // Reads the backend's record, so this passes only if the accept reached the server.
        assertEquals("ASSIGNED", order.status)
    }
}
