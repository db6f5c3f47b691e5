/*
 * Sets an avatar key on the signed-in driver's account document before the main screen opens, then
 * opens the profile-update screen by deep link and taps the avatar once it is clickable. The
 * viewer fragment must receive that exact key as its PARAM_PATH argument, and tapping its close
 * view must remove it from the fragment manager.
 */
package net.zallerel.driver.app.ui.main

import android.Manifest
import android.view.View
import app.deeplink.profile.ProfileUpdateDeepLink
import app.deeplink4.sendDeeplink
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.click
import net.zallerel.driver.app.JobStart.find
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.main.fragment.update_profile.ProfileUpdateFragment
import net.zallerel.driver.app.ui.main.fragment.update_profile.avatar_view.AvatarViewFragment
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * View avatar: on the profile update screen, a driver whose avatar awaits its check taps the photo; the avatar viewer
 * opens on the photo the account service holds, and its close button closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class AvatarViewJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun tappedAvatarOpensTheViewer() {
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        // Set before openMain so the profile screen loads a driver who already has an avatar; the
        // key is built from the driver's id so the assertion can rebuild it.
        driver.document["avatar_photo_url"] = "avatar/${driver.id}.png"
        shadowOf(JobStart.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = JobStart.openMain()

        sendDeeplink(ProfileUpdateDeepLink().deepLink, null)
        val photo = waitFor { find<ProfileUpdateFragment>(main.supportFragmentManager)?.view?.findViewById<View>(R.id.iv_avatar)
            ?.takeIf { it.isClickable } }
        click(photo)
        // The viewer counts only once its view exists, since the close view is looked up on it.
        val viewer = waitFor { find<AvatarViewFragment>(main.supportFragmentManager)?.takeIf { it.view != null } }
        assertEquals("avatar/${driver.id}.png", viewer.arguments?.getString("PARAM_PATH"))

        click(viewer.requireView().findViewById(R.id.iv_close))
        // takeIf turns false into null, so waitFor keeps polling until no viewer is left in the
        // manager.
        waitFor { (find<AvatarViewFragment>(main.supportFragmentManager) == null).takeIf { it } }
    }
}
