package packagequery

import analytics.tracking.AnalyticsLogger
import analytics.tracking.AnalyticsTracker
import android.Manifest
import android.content.pm.PackageInfo
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Installed-apps report: when the main screen has the remote config's list of apps ("installed_packages_android"),
 * it tells analytics which of them are installed on the phone, and no others.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class InstalledPackagesJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun mainScreenReportsTheListedAppsThatAreInstalled() {
        JobStart.prepare()
        JobStart.signIn(backend)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        for (name in listOf("com.example.maps", "com.example.notes"))
            shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = name })
        // The events as a tracker of the app's analytics list receives them.
        val reports = CopyOnWriteArrayList<String>()
        AnalyticsLogger.analyticsTrackers.value.add(object : AnalyticsTracker {
            override fun logEvent(event: String, vararg params: Pair<String, String>) {
                if (event == "QUERY_INSTALLED_PACKAGE_PART") reports += params.toMap().getValue("APP_ID")
            }
        })

        JobStart.openMain()

        assertEquals("[com.example.maps]", waitFor { reports.firstOrNull() })
    }
}
