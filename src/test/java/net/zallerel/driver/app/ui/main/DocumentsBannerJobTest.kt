/*
 * Adds the banner texts to every translation, signs in, marks the driver's face enrollment as
 * successful and opens the main screen. It waits for the supplier frame to be visible and titled
 * with the photo request, checks the action's text, and clicks it, expecting the profile-update
 * screen to open.
 */
package net.zallerel.driver.app.ui.main

import android.Manifest
import android.view.View
import android.widget.TextView
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.click
import net.zallerel.driver.app.JobStart.find
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment
import net.zallerel.driver.app.ui.main.fragment.update_profile.ProfileUpdateFragment
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Documents banner: the operator requires a profile photo (remote config) and an enrolled driver has none yet; his
 * main screen shows the banner asking for it with its update button, which opens his documents.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class DocumentsBannerJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun homeAsksForMissingAvatar() {
        // The title and button texts checked below are the ones added here.
        backend.translations.values.forEach {
            it += mapOf("updatedocument_avatar_alert" to "Add your photo", "updatedocument_alertupdate_btn" to "Update")
        }
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        // The enrollment status and matching rate are added to the driver's face record before the
        // main screen opens.
        driver.face += mapOf("enrollment_status" to "SUCCESS", "enrollment_matching_rate" to 0.9)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = JobStart.openMain()

        val home = waitFor { find<MainNavFragment>(main.supportFragmentManager)?.view }
        // Visibility and title are waited for in separate steps, so a visible frame with its title
        // not yet filled keeps the test polling.
        waitFor { home.findViewById<View>(R.id.frame_supplier)?.takeIf { it.visibility == View.VISIBLE } }
        waitFor { home.findViewById<TextView>(R.id.tv_supplier_title).takeIf { it.text.toString() == "Add your photo" } }
        // The button text is read once, after the title is in place.
        assertEquals("Update", home.findViewById<TextView>(R.id.tv_supplier_action).text.toString())

        // Its button takes him to his documents, where the photo is updated (MainNavAvatarClickHandler).
        click(home.findViewById(R.id.tv_supplier_action))
        // The profile-update screen's view appearing ends the test.
        waitFor { find<ProfileUpdateFragment>(main.supportFragmentManager)?.view }
    }
}
