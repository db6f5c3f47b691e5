/*
 * The test watches the stream's connection events, which the app posts on EventBus under
 * "sse_connection", collecting them from the moment the test instance is built. It shortens each
 * stream's lifetime to 500 ms before the app starts. Once connect, disconnect and connect have
 * been seen in that order, it sends an event, which can then only arrive over the reopened stream
 * and must post the wallet notification.
 */
package app.remote.sse

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import app.bus.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.streamToDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The backend ends the driver's notification stream after a while: the app's listener opens it again, so an event
 * sent after the first stream ended still arrives.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class StreamReconnectTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app
    /** The stream's connect/disconnect events, as the app's analytics post them. */
    private val targets = ArrayList<String?>()
    /**
     * Unconfined dispatching with UNDISPATCHED start begins collecting inside the constructor,
     * before any stream opens, so the first connect event is not missed. Events are collected on
     * whatever thread posts them, so targets is only touched under its lock.
     */
    private val watch = CoroutineScope(Dispatchers.Unconfined).apply {
        launch(start = CoroutineStart.UNDISPATCHED) {
            EventBus.observe("sse_connection").collect { synchronized(targets) { targets += it.getString("target") } }
        }
    }

    @After
    fun stop() {
        // The collector is cancelled before the backend closes, so it does not outlive the test.
        watch.cancel()
        backend.close()
    }

    @Test
    fun eventAfterTheStreamEndedArrives() {
        // Set before prepare, so the first stream already ends after 500 ms.
        backend.streamMillis = 500
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        JobStart.openMain()

        // The first stream opened, ended, and was opened again.
        waitFor { synchronized(targets) { targets.take(3).takeIf { it.size == 3 } } }
            .let { assertEquals(listOf("connect SSE", "disconnect SSE", "connect SSE"), it) }
        // The event is sent only after the second "connect SSE" has been seen, so it travels on
        // the reopened stream.
        backend.streamToDriver(driver, mapOf("type" to "wallet_balance_change", "title" to "Wallet", "body" to "Balance changed"))

        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Polls until the reopened stream's event has posted a notification.
        val posted = waitFor { manager.allNotifications.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Wallet"), posted.map { it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() })
    }
}
