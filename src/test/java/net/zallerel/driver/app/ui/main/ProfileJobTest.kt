/*
 * Drives the app under Robolectric against a local Backend. Each test instance starts that Backend
 * and publishes its URL to StartTest before JobStart.prepare runs, so the app's requests go to it.
 * The test signs a driver in and edits that driver's profile map. It then opens the main activity,
 * fires the account deep link and polls the fragment tree until the profile screen's name and
 * phone views show the edited values.
 */
package net.zallerel.driver.app.ui.main

import android.Manifest
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.deeplink4.sendDeeplink
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.main.fragment.profile.ProfileFragment
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Profile: a signed-in driver opens the account screen by its deep link and sees the name and phone the stand-in holds. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class ProfileJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    /**
     * Depth-first search: each fragment is checked itself, then its child manager is searched, and
     * the first ProfileFragment found wins; null while none is attached.
     */
    private fun profile(fm: FragmentManager): ProfileFragment? =
        fm.fragments.firstNotNullOfOrNull { it as? ProfileFragment ?: profile(it.childFragmentManager) }

    @Test
    fun driverSeesOwnProfile() {
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        // Set before openMain so the edited name is already in the profile map when the app first
        // asks for it; the !! fails the test if the signed-in driver has no profile map.
        driver.profile!!["full_name"] = "Nguyen Van A"
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = JobStart.openMain()

        sendDeeplink("exampleapp://account", null)
        // Both texts must match in the same pass; a view that is shown but still holds older text
        // yields null, so that pass counts as not ready.
        waitFor {
            val view = profile(main.supportFragmentManager)?.view
            view?.takeIf { it.findViewById<TextView>(R.id.tv_name).text == "Nguyen Van A" &&
                it.findViewById<TextView>(R.id.tv_phone_number_value).text == driver.phone }
        }
    }
}
