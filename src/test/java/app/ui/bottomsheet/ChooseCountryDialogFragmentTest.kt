package app.ui.bottomsheet

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.home.HomeActivity
import net.zallerel.driver.app.ui.splash.SplashActivity
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * A signed-out driver opens the country picker from the phone screen of the login, picks Laos among the stand-in's
 * countries: the picker closes and the app keeps Laos as the country of the phone number.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class ChooseCountryDialogFragmentTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun pickedCountryGoesToTheLoginScreenAndThePickerCloses() {
        JobStart.prepare()
        val app = JobStart.app
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        // Activity contexts with a display: the picker sizes itself from it (Splash is built without, see JobStart.openMain).
        System.setProperty("robolectric.createActivityContexts", "true")
        val home = Robolectric.buildActivity(HomeActivity::class.java, waitFor { shadowOf(splash).nextStartedActivity }).setup().get()
        fun shown(id: Int) = home.findViewById<View>(id)?.takeIf { it.isShown }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // buttons ignore taps within 900 ms of boot
        JobStart.click(waitFor { shown(R.id.txt_login) })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        JobStart.click(waitFor { shown(R.id.frame_phone_country) })

        fun picker() = home.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<ChooseCountryDialogFragment>().firstOrNull()
        val rows = waitFor { picker()?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { it.childCount >= 2 } }
        val laos = rows.getChildAt(1)
        assertEquals("Laos", laos.findViewById<TextView>(R.id.txt_name).text.toString())
        JobStart.click(laos)
        waitFor { app.authSharedPrefs.getCountryCode().takeIf { it == "LA" && picker() == null } }
    }
}
