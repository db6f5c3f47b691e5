package net.zallerel.driver.app.ui.order

import android.Manifest
import android.app.NotificationManager
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.started
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.main.MainActivity
import net.zallerel.driver.app.ui.splash.SplashActivity
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.book
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An online driver away from the app gets an order offer as a notification; tapping it launches the main screen
 * with the push's extras, which opens the offer screen for that order. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class OfferNotificationJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun tappedOfferNotificationOpensTheOffer() {
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        driver.setting["status"] = "ONLINE"
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        // The app was started (Splash stores the stand-in's URLs) and left: no screen is open when the offer comes.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        started(MainActivity::class.java)
        splash.pause().stop().destroy()

        val order = backend.book(driver.phone, listOf(
            mapOf("latitude" to 10.7728, "longitude" to 106.6980, "address" to "A"),
            mapOf("latitude" to 10.7800, "longitude" to 106.7000, "address" to "B")))
        // The stand-in's pushes carry no texts; the service's come with a title and body (a notification needs both).
        JobStart.deliver(driver.pushes.single() + mapOf("title" to "New trip", "body" to "A to B"))
        val shown = waitFor { shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.singleOrNull() }
        Robolectric.buildActivity(MainActivity::class.java, shadowOf(shown.contentIntent).savedIntent).setup()

        val screen = JobStart.openOffer()
        assertEquals(order.id, screen.intent.getStringExtra("order_id"))
        assertTrue(screen.intent.getBooleanExtra("PARAM_FROM_NOTIFICATION", false))
    }
}
