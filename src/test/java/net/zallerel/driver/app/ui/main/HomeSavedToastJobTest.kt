package net.zallerel.driver.app.ui.main

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Intent
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.find
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.base.ui.BaseActivity
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Home, saved settings: when the personalize screen has stored a new font size (its "font_changed" broadcast), the
 * home screen shows the saved message in its toast view. (Its 3 s hide is not seen here: the same broadcast makes
 * the activity build itself again after 2 s.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class HomeSavedToastJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun savedToastShowsInItsView() {
        backend.translations.values.forEach { it += mapOf("save_settings_toast_successfully" to "Settings saved") }
        JobStart.prepare()
        JobStart.signIn(backend)
        shadowOf(JobStart.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = JobStart.openMain()
        val home = waitFor { find<MainNavFragment>(main.supportFragmentManager)?.takeIf { it.getViewModelOwner().languageMap.value != null } }
        val toast = home.requireView().findViewById<ComposeView>(R.id.toastSuccessCustomView)

        // The activity's own listener recreates it two seconds after the broadcast (FontScaleJobTest takes that path);
        // it is taken off here so that the toast is not lost with the old view on a slow machine.
        LocalBroadcastManager.getInstance(main).unregisterReceiver(BaseActivity::class.java.getDeclaredField("fontChangeListener")
            .apply { isAccessible = true }.get(main) as BroadcastReceiver)
        LocalBroadcastManager.getInstance(main).sendBroadcast(Intent("font_changed").putExtra("font_scale", 1.5f))
        waitFor { composeTexts(toast).takeIf { "Settings saved" in it && toast.visibility == View.VISIBLE } }
        // The airport queue card's own view is left alone.
        assertTrue(composeTexts(home.requireView().findViewById(R.id.frameAirportQueue)).isEmpty())
    }
}
