package app.beltadex

import android.Manifest
import android.widget.TextView
import java.util.concurrent.TimeUnit
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.find
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Lock timeout: a driver who let an offer time out is locked from dispatch for the configured time (remote config
 * dispatch_timeout_config). The main screen, which watches the stored lock, shows the lock popup, counting down; once
 * the lock ends the driver taps the button, goes online again at the backend, the stored lock is cleared and the popup
 * closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class LockTimeoutJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun lockedDriverGoesOnlineAgainWhenTheLockEnds() {
        backend.translations.values.forEach { it["popup_suspend_btn"] = "Wait {duration}"; it["popup_unlock_btn"] = "Go online" }
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val fm = JobStart.openMain(displayContext = true).supportFragmentManager
        // An offer timed out on the main screen: the lock (300 s at the stand-in) began then; 5 s of it are left.
        app.authSharedPrefs.setBeltaDexTimeout(System.currentTimeMillis() - 300_000L + 5_000L)

        val button = waitFor { find<BeltaDexTimeoutDialogFragment>(fm)?.view?.findViewById<TextView>(R.id.tv_positive) }
        waitFor { button.takeIf { it.text.startsWith("Wait ") && !it.isClickable } }
        // The countdown redraws once a second (the looper's clock) until the lock's end (the wall clock), then the button
        // turns into "go online".
        waitFor { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); button.takeIf { it.isClickable && it.text == "Go online" } }
        JobStart.click(button)

        waitFor { if (find<BeltaDexTimeoutDialogFragment>(fm) == null) true else null }
        assertEquals("ONLINE", driver.setting["status"])
        assertEquals(0L, app.authSharedPrefs.getBeltaDexTimeout())
    }
}
