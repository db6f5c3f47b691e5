/*
 * Drives the whole app through JobStart: prepare, sign in against the backend, grant location, and
 * open the main screen. The wallet is then opened by its deep link, and WalletActivity is built
 * from the Intent that started() returns. Balances come from ledger records added with
 * backend.record. The push is handed directly to the messaging service's onMessageReceived, and
 * the test then checks the wallet's shown text and the notifications posted.
 */
package app.notification3

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.deeplink4.sendDeeplink
import app.wallet.deeplink.WalletDeepLinkHandler
import com.google.firebase.messaging.RemoteMessage
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.find
import net.zallerel.driver.app.JobStart.started
import net.zallerel.driver.app.JobStart.texts
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.service.MyFirebaseMessagingService
import net.zallerel.driver.app.ui.wallet.WalletActivity
import net.zallerel.driver.app.ui.wallet.fragment.WalletFragment
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.money
import net.zallerel.driver.backend.record
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The wallet is open when money reaches it from elsewhere: the balance-change push shows a wallet notification and is
 * broadcast, and the open wallet reloads and shows the new balance.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class WalletPushJobTest {
    /**
     * The backend URL is stored in StartTest as the instance is built, before any JobStart call in
     * the test runs.
     */
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun balancePushRefreshesTheOpenWallet() {
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        // A first 150,000 top-up, which is the balance the wallet must show at first.
        backend.record(driver, 150_000.0, "TOP_UP", "PM1")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        JobStart.openMain()
        sendDeeplink(WalletDeepLinkHandler().deepLink, null)
        // buildActivity(...).setup() takes the activity through create, start and resume with the
        // given Intent, and the fragment lookup needs it as a FragmentActivity.
        val wallet = Robolectric.buildActivity(WalletActivity::class.java, started(WalletActivity::class.java)).setup().get() as FragmentActivity
        // Polls until the texts of WalletFragment's view include the given text. money formats an
        // amount the same way the checks expect it.
        fun shows(text: String) = waitFor { find<WalletFragment>(wallet.supportFragmentManager)?.view?.let { texts(it) }?.takeIf { text in it } }
        shows(money(150_000.0))

        // Recorded before the push, so the reload it triggers sees 150,000 + 50,000 = 200,000.
        backend.record(driver, 50_000.0, "TOP_UP", "PM2")
        val push = Bundle().apply { putString("type", "wallet_balance_change"); putString("title", "Wallet"); putString("body", "Balance changed") }
        // setupService creates the service. The RemoteMessage is built from the bundle's type,
        // title and body.
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage(push))

        shows(money(200_000.0))
        // allNotifications lists every notification posted so far; exactly one, titled "Wallet",
        // is expected.
        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals(listOf("Wallet"), posted.map { it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() })
        // single() fails if more than one notification was posted. The notification's content
        // intent must target WalletActivity.
        assertEquals(WalletActivity::class.java.name, shadowOf(posted.single().contentIntent).savedIntent.component!!.className)
    }
}
