/*
 * Drives a signed-in driver's online status from the home screen under Robolectric against a local
 * Backend, and after each tap checks that three places agree: the backend driver's stored setting,
 * the home view model's setting resource and the home tooltip text. Every step polls with waitFor,
 * because the requests and LiveData updates settle on the main looper rather than at once.
 * Translations are added before prepare and signIn, permissions are granted before openMain, and
 * the looper is idled before the first tap.
 */
package net.zallerel.driver.app.ui.main

import android.Manifest
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.core.queue.Resource
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.base.entity.Setting
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** Go online and offline: a signed-in driver on the main screen taps the status switch; the stand-in and the
 * screen's setting turn ONLINE, and the home status says so; a second tap turns them OFFLINE again. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class GoOnlineJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    /**
     * Searches depth-first through each fragment and its child fragment manager, returning the
     * first MainNavFragment found, or null while none is attached yet.
     */
    private fun mainNav(fm: FragmentManager): MainNavFragment? =
        fm.fragments.firstNotNullOfOrNull { it as? MainNavFragment ?: mainNav(it.childFragmentManager) }

    @Test
    fun statusSwitchTurnsDriverOnlineAndOffline() {
        backend.translations.values.forEach { it += mapOf("home_online_des" to "You are online", "home_offline_des" to "You are offline") }
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION)

        val main = JobStart.openMain()
        // Both model and status are lambdas, so every call looks the fragment up again; status
        // stays null until the setting is Resource.Success, which lets waitFor block until the
        // first load.
        val model = { mainNav((main as FragmentActivity).supportFragmentManager)?.getViewModelOwner() }
        val status = { (model()?.setting?.value as? Resource.Success)?.data?.status() }
        waitFor { status() }
        assertEquals(Setting.Status.OFFLINE, status())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the switch ignores taps within 900 ms of boot
        JobStart.click(mainNav(main.supportFragmentManager)!!.binding!!.statusBackgroundView)
        // The backend value alone is not enough: statusState must also be Success, or status()
        // below could still read the old setting. takeIf { it } turns false into null so that
        // waitFor keeps polling.
        waitFor { (driver.setting["status"] == "ONLINE" && model()!!.statusState.value is Resource.Success).takeIf { it } }
        assertEquals("ONLINE", driver.setting["status"])
        assertEquals(Setting.Status.ONLINE, status())
        // The binding is taken once here and reused for the second tap, so this relies on the home
        // view not being rebuilt between the two taps.
        val home = mainNav(main.supportFragmentManager)!!.binding!!
        waitFor { home.tooltipInfoText.text.toString().takeIf { it == "You are online" } }

        // Online, the switch asks nothing and goes straight back offline.
        JobStart.click(home.statusBackgroundView)
        // Uses the same double condition as the first tap, now waiting for OFFLINE on both the
        // backend and the view model.
        waitFor { (driver.setting["status"] == "OFFLINE" && model()!!.statusState.value is Resource.Success).takeIf { it } }
        assertEquals(Setting.Status.OFFLINE, status())
        // The tooltip must also be VISIBLE, not only carry the offline text.
        waitFor { home.tooltipInfoText.takeIf { it.text.toString() == "You are offline" && it.visibility == View.VISIBLE } }
    }
}
