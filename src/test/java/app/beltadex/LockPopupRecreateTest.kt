package app.beltadex

import android.Manifest
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.find
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.main.MainActivity
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The screen under the lock popup is rebuilt (a rotation) while the driver is locked: the popup closes with the old
 * screen and tells its link handler, whose wait already ended with that screen (no crash), and the new screen shows it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class LockPopupRecreateTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun popupClosedWithItsScreenIsShownAgainOnTheNewOne() {
        JobStart.prepare()
        JobStart.signIn(backend)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = JobStart.openMain(displayContext = true)
        app.authSharedPrefs.setBeltaDexTimeout(System.currentTimeMillis())
        waitFor { find(BeltaDexTimeoutDialogFragment::class.java, main.supportFragmentManager)?.view }

        main.recreate()
        val rebuilt = waitFor {
            ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).firstOrNull { it !== main } as MainActivity?
        }
        waitFor { find(BeltaDexTimeoutDialogFragment::class.java, rebuilt.supportFragmentManager)?.view }
    }
}
