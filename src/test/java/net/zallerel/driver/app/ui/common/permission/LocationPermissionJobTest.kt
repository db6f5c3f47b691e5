/*
 * Drives the location prompt end to end under Robolectric. The Backend supplies translations and
 * the signed-in driver, and JobStart opens the main screen. The test then waits for the tagged
 * PermissionDialogFragment, taps its accept view, reads the request Robolectric captured, grants
 * the permissions and passes the result to the activity. POST_NOTIFICATIONS is granted before the
 * main screen opens, which leaves location as the missing permission. Each waitFor polls for the
 * state the step before it causes, so the steps only work in this order.
 */
package net.zallerel.driver.app.ui.common.permission

import android.Manifest
import android.content.pm.PackageManager
import android.widget.TextView
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.click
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
 * Location sheet: a driver who has not allowed the location opens the main screen; the full-screen sheet says why it is
 * needed, its button asks Android for the coarse and fine location, and once the driver allows them (and the background
 * location) the sheet closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class LocationPermissionJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun sheetAsksForTheLocationAndClosesOnceAllowed() {
        backend.translations.values.forEach {
            it += mapOf("permission_prealert_location_title" to "Allow location", "permission_prealert_btn" to "Allow")
        }
        JobStart.prepare()
        JobStart.signIn(backend)
        shadowOf(JobStart.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val main = JobStart.openMain(displayContext = true)
        val fm = main.supportFragmentManager
        // waitFor repeats until the block gives non-null. Requiring the translated title means the
        // wait ends only once the texts are bound, not merely once the fragment is added.
        val sheet = waitFor { (fm.findFragmentByTag("PARAM_KEY_REQUEST_LOCATION") as? PermissionDialogFragment)?.view?.takeIf {
            it.findViewById<TextView>(R.id.tv_title).text.toString() == "Allow location" } }
        assertEquals("Allow", sheet.findViewById<TextView>(R.id.tv_accept).text.toString())

        click(sheet.findViewById(R.id.v_accept))
        val asked = waitFor { shadowOf(main).lastRequestedPermission }
        assertEquals(listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
            asked.requestedPermissions.toList())

        // Background location is granted as well, though the result array covers only the two
        // permissions that were requested.
        shadowOf(JobStart.app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        // takeIf turns false into null, so waitFor keeps polling until the tagged fragment has
        // left the manager.
        waitFor { (fm.findFragmentByTag("PARAM_KEY_REQUEST_LOCATION") == null).takeIf { it } }
    }
}
