package net.zallerel.driver.app.ui.main

import android.Manifest
import app.navigation2.AutoAcceptDeepLink
import app.navigation2.SettingsDeepLink
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.deeplink4.sendDeeplink
import com.suke.widget.SwitchButton
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.adapters.SwitchViewItem
import net.zallerel.driver.app.ui.main.fragment.setting.SettingFragment
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Settings: a signed-in driver opens the setting screen by its deep link (the left menu's entry sends it), turns
 * auto-accept on, and the stand-in holds it; the auto-accept link opens the screen at that row.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class SettingJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    private fun setting(fm: FragmentManager): SettingFragment? =
        fm.fragments.firstNotNullOfOrNull { it as? SettingFragment ?: setting(it.childFragmentManager) }

    /** The auto-accept row, once the list shows the stand-in's settings. */
    private fun autoAcceptRow(main: MainActivity): View? {
        val rows = setting(main.supportFragmentManager)?.view?.findViewById<RecyclerView>(R.id.recycler_view)
        val index = (rows?.adapter as? MultiAdapter)?.currentList
            ?.indexOfFirst { (it as? SwitchViewItem)?.type == SwitchViewItem.Type.AUTO_ACCEPT } ?: -1
        return rows?.findViewHolderForAdapterPosition(index)?.itemView
    }

    @Test
    fun driverTurnsAutoAcceptOn() {
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = JobStart.openMain()

        sendDeeplink(SettingsDeepLink().deepLink, null)
        val switch = waitFor { autoAcceptRow(main)?.findViewById<SwitchButton>(R.id.switch_button) }
        assertFalse(switch.isChecked)
        JobStart.touch(switch) // the switch takes the touch itself: it toggles, it is no click
        assertTrue(switch.isChecked)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the switch tells its listener when its animation ends
        waitFor { driver.setting["auto_accept"].takeIf { it == true } }
    }

    /** The auto-accept link (an inbox message's link can carry it) opens the same screen and highlights that row. */
    @Test
    fun autoAcceptLinkHighlightsItsRow() {
        JobStart.prepare()
        JobStart.signIn(backend)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = JobStart.openMain()

        sendDeeplink(AutoAcceptDeepLink().deepLink, null)
        // The screen is opened for that row: a second after its list shows, it scrolls to the row and animates it, and
        // clears the row it was given.
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            autoAcceptRow(main)?.takeIf { it.isShown && setting(main.supportFragmentManager)?.arguments?.getString("PARAM_SERVICE_ID") == "" }
        }
    }
}
