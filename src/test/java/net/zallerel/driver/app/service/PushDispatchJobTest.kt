package net.zallerel.driver.app.service

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.main.MainActivity
import net.zallerel.driver.app.ui.wallet.WalletActivity
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Push dispatch: data pushes reach the handler their type names. A wallet balance change is shown as a notification
 * that opens the wallet; a heat-map refresh only tells the map (no notification); a type the app doesn't know is
 * shown by the default handler, opening the main screen with the push's data.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class PushDispatchJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    private fun push(vararg data: Pair<String, String>) = RemoteMessage(Bundle().apply { data.forEach { (k, v) -> putString(k, v) } })

    @Test
    fun pushesGoToTheHandlerOfTheirType() {
        JobStart.prepare()
        JobStart.signIn(backend)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        JobStart.openMain()

        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        // Each notification's id is the clock's millisecond: the pushes come at least one apart, as they would.
        for (message in listOf(push("type" to "wallet_balance_change", "title" to "Wallet", "body" to "Balance +50,000"),
                push("type" to "heatmap_refresh", "title" to "Heat map", "body" to "Refresh"),
                push("msgType" to "news", "title" to "News", "body" to "Read more"))) {
            service.onMessageReceived(message)
            Thread.sleep(2)
        }

        val shown = waitFor { shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.takeIf { it.size >= 2 } }
        val byTitle = shown.associateBy { it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() }
        assertEquals(setOf("Wallet", "News"), byTitle.keys)
        assertEquals(WalletActivity::class.java.name, shadowOf(byTitle.getValue("Wallet").contentIntent).savedIntent.component!!.className)
        val news = shadowOf(byTitle.getValue("News").contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, news.component!!.className)
        assertEquals("news", news.getStringExtra("msgType"))
    }
}
