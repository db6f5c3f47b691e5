/*
 * Checks that going online waits for a face check-in. The driver gets a successful enrollment and
 * a stored face vector, and after main opens the test waits for three things on the home fragment:
 * the setting is OFFLINE, a check-in is needed and the remote face id config has loaded. The
 * status switch tap must then start CheckingActivity for a result and leave the status unchanged.
 * The test then feeds back RESULT_OK with key-check-in true and waits for ONLINE.
 */
package net.zallerel.driver.app.ui.main

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentManager
import app.core.queue.Resource
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.faceid.CheckingActivity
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

/** Face check-in before going online: an enrolled driver whose check-in is due taps the status switch; the face check
 * opens first, and only its passed result turns the driver ONLINE. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class FaceCheckInSwitchJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    /**
     * Searches depth first: each fragment is returned if it is a MainNavFragment, otherwise its
     * child fragments are searched; the result is null when none matches.
     */
    private fun mainNav(fm: FragmentManager): MainNavFragment? =
        fm.fragments.firstNotNullOfOrNull { it as? MainNavFragment ?: mainNav(it.childFragmentManager) }

    @Test
    fun switchAsksForFaceCheckInBeforeGoingOnline() {
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        driver.face += mapOf("enrollment_status" to "SUCCESS", "enrollment_matching_rate" to 0.9)
        // Uses commit rather than apply, so the vector is written synchronously before main opens.
        app.getSharedPreferences("face_preferences", Context.MODE_PRIVATE).edit().putString("VECTOR", "[0.1, 0.2]").commit()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA)

        val main = JobStart.openMain()
        // A lambda, so each call searches the fragment managers afresh instead of holding one
        // found instance.
        val home = { mainNav(main.supportFragmentManager) }
        waitFor { home()?.takeIf { (it.getViewModelOwner().setting.value as? Resource.Success)?.data?.status() == Setting.Status.OFFLINE } }
        // takeIf { it } turns false into null, so the wait continues until actionCheckIn is true.
        waitFor { home()!!.faceIdViewModel.value.needCheckInFace.value?.actionCheckIn?.takeIf { it } }
        waitFor { (home()!!.getViewModelOwner().faceIdConfig.value as? Resource.Success)?.data?.remoteFaceId }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the switch ignores taps within 900 ms of boot
        JobStart.click(home()!!.binding!!.statusBackgroundView)
        // Polls until the shadow records an activity started for a result.
        val check = waitFor { shadowOf(main).nextStartedActivityForResult }
        assertEquals(CheckingActivity::class.java.name, check.intent.component!!.className)
        // The tap alone leaves the backend status OFFLINE.
        assertEquals("OFFLINE", driver.setting["status"])

        // Delivers the check's result to main as if CheckingActivity had returned it.
        shadowOf(main).receiveResult(check.intent, Activity.RESULT_OK, Intent().putExtra("key-check-in", true))
        waitFor { driver.setting["status"].takeIf { it == "ONLINE" } }
    }
}
