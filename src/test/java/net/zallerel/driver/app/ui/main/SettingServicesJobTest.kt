/*
 * Checks that the setting screen's service and add-on switches write back to the Backend. The
 * driver's setting is seeded with one enabled service out of the available list and no enabled
 * add-ons, and the settings deep link opens SettingFragment. A local helper finds each switch row
 * by type and id in the MultiAdapter list. After each touch the main looper is advanced so the
 * switch's end-of-animation callback fires, then the Backend's enabled list is polled and compared
 * by name.
 */
package net.zallerel.driver.app.ui.main

import android.Manifest
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.deeplink4.sendDeeplink
import app.navigation2.SettingsDeepLink
import com.suke.widget.SwitchButton
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.adapters.SwitchViewItem
import net.zallerel.driver.app.ui.main.fragment.setting.SettingFragment
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.addons
import net.zallerel.driver.backend.services
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Settings: the service and add-on switches. The driver runs taxi only and turns Express on, then the child seat;
 * each reaches the stand-in with every switch of its kind that is on (services by name, add-ons by id).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class SettingServicesJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun driverTurnsServiceAndAddOnOn() {
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        // Only the first service starts enabled, and the later check compares lists in order, so
        // the expected result is that service followed by the one the test turns on.
        driver.setting["services"] = mapOf("enable" to services.take(1), "available" to services)
        driver.setting["addons"] = mapOf("enable" to emptyList<Any>(), "available" to addons)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = JobStart.openMain()

        sendDeeplink(SettingsDeepLink().deepLink, null)
        // Polls until the row with this type and id is bound. The index is -1 while the list is
        // unloaded or lacks the row, and position -1 gives no holder. Scrolling first lets an
        // off-screen row get a holder on a later pass.
        fun switch(type: SwitchViewItem.Type, id: String) = waitFor {
            val rows = JobStart.find<SettingFragment>(main.supportFragmentManager)?.view?.findViewById<RecyclerView>(R.id.recycler_view)
            val index = (rows?.adapter as? MultiAdapter)?.currentList
                ?.indexOfFirst { (it as? SwitchViewItem)?.let { s -> s.type == type && s.id == id } == true } ?: -1
            if (index >= 0) rows?.scrollToPosition(index)
            rows?.findViewHolderForAdapterPosition(index)?.itemView?.findViewById<SwitchButton>(R.id.switch_button)
        }
        // Reads the Backend's enabled list while synchronized on the Backend object and keeps each
        // entry's name field; a missing key or a value of another shape throws instead of giving
        // an empty list.
        fun enabled(key: String) = synchronized(backend) { (driver.setting[key] as Map<*, *>)["enable"] as List<*> }
            .map { (it as Map<*, *>)["name"] }

        val express = switch(SwitchViewItem.Type.SERVICE, "EXPRESS-ONDEMAND")
        assertFalse(express.isChecked)
        JobStart.touch(express) // the switch takes the touch itself: it toggles, it is no click
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the switch tells its listener when its animation ends
        waitFor { enabled("services").takeIf { it == listOf("RIDE-TAXI", "EXPRESS-ONDEMAND") } }

        // Add-on switches are matched by id, the string "1", while the Backend check reads names,
        // so this must be the add-on whose name is CHILD_SEAT.
        val seat = switch(SwitchViewItem.Type.ADDON, "1")
        assertFalse(seat.isChecked)
        JobStart.touch(seat)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor { enabled("addons").takeIf { it == listOf("CHILD_SEAT") } }
    }
}
