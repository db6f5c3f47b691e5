/*
 * Runs the push path end to end under Robolectric against a local Backend. The customer's message
 * makes the backend record a push for the driver, and the test hands it to the app, which posts a
 * notification. That notification's content intent is then replayed into MainActivity, which must
 * start ChatActivity for the same order. The chat is built from that intent and must load and show
 * the customer's words. Each test gets a fresh backend, which is closed afterwards.
 */
package net.zallerel.driver.app.ui.chat

import android.app.Activity
import android.app.NotificationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.started
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.main.MainActivity
import net.zallerel.driver.app.ui.trip.TripActivity
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.customerSays
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The customer writes while the driver's chat is closed: the message comes as a push, whose notification, tapped,
 * opens the chat with that customer, which shows the message. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class ChatPushJobTest {
    /**
     * Starting the backend in the field initializer sets StartTest.backendUrl as the instance is
     * built, before the test method runs.
     */
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun customersMessageNotificationOpensTheChat() {
        val (driver, order) = JobStart.onTrip(backend)
        started(TripActivity::class.java)
        // The customer writes while no chat screen is open, so the backend records a push for the
        // driver.
        backend.customerSays(order.id, "I am at gate 2")
        // The newest recorded push is the one this message caused.
        val push = driver.pushes.last()
        assertEquals("chat_private_message", push["type"])
        JobStart.deliver(push)

        // The tap launches the main screen with the push's extras, which opens the chat.
        val shown = waitFor { shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.lastOrNull() }
        // savedIntent is the Intent wrapped in the notification's PendingIntent, so building
        // MainActivity with it stands for the tap.
        Robolectric.buildActivity(MainActivity::class.java, shadowOf(shown.contentIntent).savedIntent).setup()
        val opened = started(ChatActivity::class.java)
        // The order id in this extra picks the chat room.
        assertEquals(order.id, opened.getStringExtra(ChatActivity.EXTRA_ORDER_ID))
        val chat: Activity = Robolectric.buildActivity(ChatActivity::class.java, opened).setup().get()
        // A list with no adapter counts as zero items, so the wait goes on until messages have
        // loaded.
        val list = waitFor { chat.findViewById<RecyclerView>(R.id.rcvMessage)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        // Only the rows laid out as children are searched, and each is searched to any depth.
        waitFor { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.hasText("I am at gate 2") } }
    }

    /**
     * Because && binds tighter than ||, a TextView matches only on its exact text, and a ViewGroup
     * matches if any child matches. Any other view never matches.
     */
    private fun View.hasText(text: String): Boolean = this is TextView && this.text.toString() == text ||
        this is ViewGroup && (0 until childCount).any { getChildAt(it).hasText(text) }
}
