package net.zallerel.driver.app.ui.main

import android.Manifest
import android.app.NotificationManager
import android.os.Bundle
import android.os.Looper
import androidx.test.platform.app.InstrumentationRegistry
import com.google.firebase.messaging.RemoteMessage
import java.time.Duration
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.service.MyFirebaseMessagingService
import net.zallerel.driver.app.ui.webview.WebActivity
import net.zallerel.driver.app.ui.webview.WebDetailContributeActivity
import net.zallerel.driver.app.ui.webview.WebJobTest
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.sendLink
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Notification tap: a map-contribution push is shown as a notification; tapping it while the main screen is open
 * (MainActivity is singleTask, so the tap comes as a new intent) opens the contribution page with the stored link, moved to the contribution the push names.
 * An operator's link push (app_deep_link) opens, once tapped, the web item its link names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class, WebJobTest.Scripts::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class NotificationTapJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun tappedPushOpensItsPage() {
        JobStart.prepare()
        JobStart.signIn(backend)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = JobStart.openMain()

        val push = Bundle().apply { putString("type", "map_contribution"); putString("title", "Map"); putString("body", "Add a place"); putString("request_id", "req-7") }
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage(push))
        val shown = waitFor { shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.firstOrNull() }
        val tap = shadowOf(shown.contentIntent).savedIntent
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, tap)

        val page = JobStart.started(WebDetailContributeActivity::class.java)
        assertEquals(app.authSharedPrefs.getLinkMapContribute(), page.getStringExtra("PARAM_URL"))
        assertTrue(page.getBooleanExtra("PARAM_NEED_TOKEN", false))
        // Once loaded, the page is moved to the contribution the push names.
        val web = Robolectric.buildActivity(WebDetailContributeActivity::class.java, page).setup().get()
        val webView = web.binding!!.webView
        shadowOf(webView).webViewClient.onPageFinished(webView, page.getStringExtra("PARAM_URL"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor { WebJobTest.Scripts.run.lastOrNull()?.takeIf { "moveToScreen" in it } }
        assertEquals("window.DriverIncomesJavaScriptBridge.moveToScreen(\"myContribution\",\"req-7\")", WebJobTest.Scripts.run.last())
    }

    /** The operator's link push (app_deep_link): tapping its notification opens the web item its link names. */
    @Test
    fun tappedLinkPushOpensItsWebItem() {
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = JobStart.openMain()
        waitFor { main.nearbyItems.takeIf { it.isNotEmpty() } }

        backend.sendLink(driver, "driver_income", "Your week's income is ready")
        JobStart.deliver(driver.pushes.last())
        val shown = waitFor { shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.firstOrNull() }
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, shadowOf(shown.contentIntent).savedIntent)

        // The web screen opens on the item's page under its title.
        val page = JobStart.started(WebActivity::class.java)
        assertEquals(backend.url + "web/driver-income?token={token}", page.getStringExtra("PARAM_URL"))
        assertEquals("Income", page.getStringExtra("TITLE"))
    }
}
