package net.zallerel.driver.app.ui.main

import android.Manifest
import android.os.Looper
import android.widget.EditText
import analytics.tracking.AnalyticsLogger
import analytics.tracking.AnalyticsTracker
import app.cod.CodDeepLinkHandler
import app.deeplink4.sendDeeplink
import app.navigation2.SettingsDeepLink
import androidx.recyclerview.widget.RecyclerView
import com.suke.widget.SwitchButton
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.find
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.main.fragment.cod.CodFragment
import net.zallerel.driver.app.ui.adapters.MoreViewItem
import net.zallerel.driver.app.ui.main.fragment.setting.SettingFragment
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.services
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Cash on delivery: a signed-in driver opens the COD screen from the setting screen's entry, turns
 * COD on, types the most cash he will advance and saves; the stand-in holds the amount.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class CodJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun driverSetsCashOnDeliveryAmount() {
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        driver.setting["services"] = mapOf("enable" to services, "available" to services)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The COD screen's analytics, as a tracker of the app's list receives them.
        val events = CopyOnWriteArrayList<String>()
        AnalyticsLogger.analyticsTrackers.value.add(object : AnalyticsTracker {
            override fun logEvent(event: String, vararg params: Pair<String, String>) {
                if (event == "driver_settings") events += params.toMap().let { "${it["target"]} ${it["cod_amount"]}" }
            }
        })
        val main = JobStart.openMain()

        sendDeeplink(SettingsDeepLink().deepLink, null)
        // The setting screen lists the COD entry for a driver who delivers (Express); it sends the COD screen's link.
        JobStart.click(waitFor {
            val rows = find<SettingFragment>(main.supportFragmentManager)?.view?.findViewById<RecyclerView>(R.id.recycler_view)
            val index = (rows?.adapter as? MultiAdapter)?.currentList
                ?.indexOfFirst { (it as? MoreViewItem)?.id == CodDeepLinkHandler().deepLink } ?: -1
            if (index >= 0) rows?.scrollToPosition(index)
            rows?.findViewHolderForAdapterPosition(index)?.itemView?.takeIf(JobStart::tappable)
        })
        val screen = waitFor { find<CodFragment>(main.supportFragmentManager)?.view }
        // The switch takes a finger's touch itself (it toggles; it is no click).
        val switch = screen.findViewById<SwitchButton>(R.id.switch_button)
        JobStart.touch(switch)
        assertTrue(switch.isChecked)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the switch tells its listener when its animation ends
        screen.findViewById<EditText>(R.id.edt_input).setText("500000")
        JobStart.click(screen.findViewById(R.id.frame_action))

        waitFor { (driver.setting["cash_delivery"] as? Map<*, *>)?.takeIf { it["value"] == 500000.0 } }
        // Opening the screen logs the settings it shows; saving logs the amount sent.
        waitFor { events.takeIf { "update cod 500000.0" in it && it.any { e -> e.startsWith("view cod config") } } }
    }
}
