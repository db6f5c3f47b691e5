package net.zallerel.driver.app.ui.order

import android.app.NotificationManager
import android.view.View
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.started
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.book
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * An offer cleared: the offer push's notification shows; once the offer is withdrawn (here the driver rejects it),
 * the backend's trip_clear push takes the offer's notification away and leaves only its own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class OfferClearedJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    /** The stand-in's pushes carry no texts; the service's come with a title and body. */
    private fun receive(push: Map<String, String>) = JobStart.deliver(push + mapOf("title" to push.getValue("type"), "body" to "A to B"))

    @Test
    fun clearPushRemovesTheOffersNotification() {
        val driver = JobStart.onlineAtMain(backend)

        val order = backend.book(driver.phone, listOf(
            mapOf("latitude" to 10.7728, "longitude" to 106.6980, "address" to "A"),
            mapOf("latitude" to 10.7800, "longitude" to 106.7000, "address" to "B")))
        receive(driver.pushes.single())
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        fun shown() = notifications.activeNotifications.filter { it.tag == order.id }.map { it.id to it.notification.extras.getCharSequence("android.title").toString() }
        waitFor { shown().takeIf { it == listOf(1000 to "trip_request") } }
        // The push asks for sound (is_sound 1): the offer's channel rings with the ping.
        val channel = app.getSystemService(NotificationManager::class.java)
            .getNotificationChannel(notifications.activeNotifications.single { it.tag == order.id }.notification.channelId)
        assertEquals("android.resource://${app.packageName}/${R.raw.ping}", channel.sound?.toString())

        val screen = Robolectric.buildActivity(OrderActivity::class.java, started(OrderActivity::class.java)).setup().get()
        JobStart.click(waitFor { screen.findViewById<View>(R.id.iv_close)?.takeIf { it.isShown } })
        val clear = waitFor { synchronized(backend) { driver.pushes.lastOrNull()?.takeIf { it["type"] == "trip_clear" } } }
        // Rejecting alone leaves the notification: the push takes it away.
        assertEquals(listOf(1000 to "trip_request"), shown())
        receive(clear)

        assertEquals(listOf(1002 to "trip_clear"), waitFor { shown().takeIf { it.none { (id, _) -> id == 1000 } } })
    }
}
