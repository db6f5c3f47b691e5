/*
 * Drives the real screens under Robolectric against a local Backend. A trip is set up, the trip
 * screen's chat entry is tapped to start ChatActivity, and the chat's call button is pressed. The
 * first started activity with the dial action must carry the order's customer number as a tel:
 * URI.
 */
package net.zallerel.driver.app.ui.chat.view.chat_screen

import android.content.Intent
import android.view.View
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.started
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.chat.ChatActivity
import net.zallerel.driver.app.ui.trip.TripActivity
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The chat's call button, in the chat of an accepted order: the dialer opens with the customer's number. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class ChatCallJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun callButtonDialsTheCustomer() {
        // Only the order is used here: its customer data gives the expected number.
        val (_, order) = JobStart.onTrip(backend)
        val trip = Robolectric.buildActivity(TripActivity::class.java, started(TripActivity::class.java)).setup().get()
        JobStart.click(waitFor { trip.findViewById<View>(R.id.flow_chat) })
        val chat = Robolectric.buildActivity(ChatActivity::class.java, started(ChatActivity::class.java)).setup().get()
        // The button is clicked only once it is shown, meaning it and its ancestors are visible.
        JobStart.click(waitFor { chat.findViewById<View>(R.id.icCall)?.takeIf { it.isShown } })
        // Started intents are taken in order until one has the dial action, and any others are
        // skipped.
        val dial = waitFor { shadowOf(chat).nextStartedActivity?.takeIf { it.action == Intent.ACTION_DIAL } }
        // A customer phone_number of 0900 would give the data string tel:0900.
        assertEquals("tel:" + order.customer["phone_number"], dial.dataString)
    }
}
