package net.zallerel.driver.app.ui.main

import android.Manifest
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.find
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Favourite destination refused: the day's uses run out (on another phone) while the driver picks a place; the
 * backend refuses the pick and the home screen the pick returns to tells the driver why.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class FavoriteDestinationRefusedJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun refusedPickIsToldOnTheHomeScreen() {
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        shadowOf(JobStart.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = JobStart.openMain()

        val row = searchedPlace(openFavoriteDestination(main))
        @Suppress("UNCHECKED_CAST")
        (driver.setting["favorite_destination"] as MutableMap<String, Any?>)["used"] = 2
        JobStart.click(row)

        waitFor { find<MainNavFragment>(main.supportFragmentManager)?.takeIf { it.view != null } }
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Favourite destination used up for today" } }
    }
}
