/*
 * Drives the favourite destination card on the home screen. The driver is set ONLINE with an
 * enabled favourite destination, and the card is read from MainNavFragment's binding once main
 * opens. Tapping the action text must start an ACTION_VIEW intent for Maps navigation to the
 * stored coordinates. Tapping the title text must set enable to false in the map held by the test.
 * After that the status and setting states load and the tooltip returns to the plain online text.
 */
package net.zallerel.driver.app.ui.main

import android.Manifest
import android.content.Intent
import app.core.queue.Resource
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.find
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

/**
 * Home, favourite destination card: an online driver heading for a favourite destination sees it on the status card;
 * its navigation text opens Maps' navigation to the destination, its cancel text turns the favourite destination off
 * at the stand-in and the card goes back to plain online.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class FavoriteCardJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun favouriteCardNavigatesAndCancels() {
        backend.translations.values.forEach {
            // With address Tan Son Nhat, the {address} placeholder yields the expected text
            // Heading to Tan Son Nhat.
            it += mapOf("home_favdes_des" to "Heading to {address}", "home_favdescancel_btn" to "Stop",
                "home_favdesnavigation_btn" to "Directions", "home_online_des" to "You are online")
        }
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        driver.setting["status"] = "ONLINE"
        @Suppress("UNCHECKED_CAST")
        val fav = driver.setting["favorite_destination"] as MutableMap<String, Any?>
        // lat 10.8185 and lng 106.6588 reappear unchanged in the expected navigation URI below.
        fav += mapOf("enable" to true, "used" to 1, "address" to "Tan Son Nhat", "lat" to 10.8185, "lng" to 106.6588)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = JobStart.openMain()

        val home = waitFor { find<MainNavFragment>(main.supportFragmentManager)?.binding }
        waitFor { home.tooltipInfoText.text.toString().takeIf { it == "Heading to Tan Son Nhat" } }
        assertEquals("Directions", home.supplierActionText.text.toString())

        JobStart.click(home.supplierActionText) // tv_navigation
        // generateSequence pulls started intents until none remain and keeps the first ACTION_VIEW
        // one; if none matches, the wait goes on.
        val maps = waitFor { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW } }
        // The coordinates are joined as lat,lng, and the query ends with mode=d.
        assertEquals("google.navigation:q=10.8185,106.6588&mode=d", maps.data.toString())
        assertEquals("com.google.android.apps.maps", maps.`package`)

        JobStart.click(home.supplierTitleText) // tv_cancel
        // The boolean becomes null while enable is still true, so the wait polls until the cancel
        // has reached the map.
        waitFor { (fav["enable"] == false).takeIf { it } }
        val model = find<MainNavFragment>(main.supportFragmentManager)!!.getViewModelOwner()
        // Waits for the status request to succeed before reading the setting state, which must
        // still be ONLINE after the cancel.
        waitFor { model.statusState.value as? Resource.Success }
        assertEquals(Setting.Status.ONLINE, (model.settingState.value as Resource.Success).data.status())
        waitFor { home.tooltipInfoText.text.toString().takeIf { it == "You are online" } }
    }
}
