package net.zallerel.driver.app.ui.main

import android.Manifest
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.find
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.common.on_going.OnGoingFragment
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.book
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Home, ongoing orders: a driver with two accepted orders still to run sees their number on the home screen's
 * calendar button, which is then fully shown and clickable; a tap on it opens the list of those orders.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class OngoingBadgeJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun homeCountsOngoingOrders() {
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        repeat(2) {
            backend.book(driver.phone, listOf(mapOf("latitude" to 10.77, "longitude" to 106.69, "address" to "A"),
                mapOf("latitude" to 10.78, "longitude" to 106.70, "address" to "B"))).apply { status = "ASSIGNED"; this.driver = driver }
        }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = JobStart.openMain()

        val home = waitFor { find<MainNavFragment>(main.supportFragmentManager)?.binding }
        waitFor { home.tooltipTitleText.text.toString().takeIf { it == "2" } } // tv_number_order
        assertEquals(1f, home.menuIcon.alpha) // iv_calendar
        assertEquals(true, home.supplierFrame.isClickable) // frame_calendar
        // A tap on it opens the list of those orders.
        JobStart.click(home.menuIcon)
        waitFor { find<OnGoingFragment>(main.supportFragmentManager)?.view?.takeIf { "A" in JobStart.texts(it) } }
    }
}
