/*
 * Uses the same JobStart setup as the other app tests: prepare, sign in, grant location, and open
 * the main screen. Here the event is sent on the driver's stream with backend.streamToDriver
 * instead of being passed to the messaging service. The stream delivers it asynchronously, so the
 * test polls the notification manager before checking the title and target.
 */
package app.remote.sse

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.wallet.WalletActivity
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
 * The main screen listens to the driver's notification stream: an event on it is handled as a push of the same data,
 * here a balance change that shows the wallet notification.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class NotificationStreamJobTest {
    /**
     * The backend URL is stored in StartTest as the instance is built, before prepare and signIn
     * use it.
     */
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun streamedEventShowsItsNotification() {
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        JobStart.openMain()

        // The map has the same type, title and body keys as the wallet push bundle, so the stream
        // event is handled like that push.
        backend.streamToDriver(driver, mapOf("type" to "wallet_balance_change", "title" to "Wallet", "body" to "Balance changed"))

        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Polls until at least one notification has been posted.
        val posted = waitFor { manager.allNotifications.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Wallet"), posted.map { it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() })
        // single() also requires that exactly one notification was posted.
        assertEquals(WalletActivity::class.java.name, shadowOf(posted.single().contentIntent).savedIntent.component!!.className)
    }
}
