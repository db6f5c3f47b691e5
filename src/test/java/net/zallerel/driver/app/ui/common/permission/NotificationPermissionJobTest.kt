/*
 * Drives the notification rationale popup end to end. Both location permissions are granted first,
 * so notifications are the one still missing. The test opens the main screen and waits for the
 * NotificationRationalePopup showing the translated title, then clicks its frame_action view. It
 * checks that exactly POST_NOTIFICATIONS was requested, grants it and hands a granted result back
 * to the activity. The last wait passes only once find no longer returns the popup.
 */
package net.zallerel.driver.app.ui.common.permission

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.click
import net.zallerel.driver.app.JobStart.find
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Notification popup: a driver who has not allowed notifications opens the main screen; the popup says why they are
 * needed, its button asks Android for POST_NOTIFICATIONS, and once the driver allows them the popup closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class NotificationPermissionJobTest {
    /**
     * The url goes into StartTest.backendUrl when the test object is built, before
     * JobStart.prepare runs; stop closes the Backend after the test.
     */
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun popupAsksForNotificationsAndClosesOnceAllowed() {
        backend.translations.values.forEach {
            it += mapOf("permission_prealert_notification_title" to "Allow notifications", "permission_prealert_btn" to "Allow")
        }
        JobStart.prepare()
        JobStart.signIn(backend)
        shadowOf(JobStart.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = JobStart.openMain(displayContext = true)
        val fm = main.supportFragmentManager
        // The title check makes the wait last until the popup's texts are bound, not only until
        // the fragment is attached.
        val popup = waitFor { find<NotificationRationalePopup>(fm)?.view?.takeIf {
            it.findViewById<TextView>(R.id.tv_title).text.toString() == "Allow notifications" } }

        click(popup.findViewById<View>(R.id.frame_action))
        val asked = waitFor { shadowOf(main).lastRequestedPermission }
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions.toList())

        shadowOf(JobStart.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The grant results hold one entry, matching the single requested permission.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        waitFor { (find<NotificationRationalePopup>(fm) == null).takeIf { it } }
    }
}
