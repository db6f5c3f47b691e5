package app.di

import analytics.tracking.AnalyticsLogger
import analytics.tracking.AnalyticsTracker
import android.Manifest
import androidx.startup.InitializationProvider
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/**
 * App activity report: as the app's screens come to the front ("to start", "to foreground") and the last one leaves it
 * ("to background"), the app tells analytics ("app_activity"), with the signed-in driver's user id.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class AppLifecycleJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun theAppInAndOutOfTheForegroundIsReported() {
        JobStart.prepare()
        // Android creates the startup provider as the process starts; lifecycle-process's initializer moves the process lifecycle.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val driver = JobStart.signIn(backend)
        shadowOf(JobStart.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The moves as a tracker of the app's analytics list receives them: each event reaches it in its own IO
        // coroutine, so two sent together may come in either order.
        val moves = CopyOnWriteArrayList<Pair<String?, String?>>()
        AnalyticsLogger.analyticsTrackers.value.add(object : AnalyticsTracker {
            override fun logEvent(event: String, vararg params: Pair<String, String>) {
                if (event == "app_activity") params.toMap().let { moves += it["app_activity"] to it["user_id"] }
            }
        })

        val main = JobStart.startMain()
        assertEquals(setOf("to start" to driver.id, "to foreground" to driver.id), waitFor { moves.toSet().takeIf { it.size == 2 } })

        // The driver leaves the main screen; the process lifecycle follows 700 ms after the last screen's pause.
        main.pause().stop()
        assertEquals("to background" to driver.id, waitFor { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); moves.getOrNull(2) })
    }
}
