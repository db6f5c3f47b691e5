/*
 * Checks that a required update takes over the main screen. The backend requires version 173 with
 * forceUpdate on, and after main opens the test waits for the ConfirmDialogFragment tagged
 * KEY_REQUEST_UPDATE. Its title, description and positive texts must be the translated ones, its
 * negative view must be gone and the dialog must not be cancelable. Tapping positive must start an
 * ACTION_VIEW intent whose data is the store URL.
 */
package net.zallerel.driver.app.ui.main

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.ui.dialog.ConfirmDialogFragment
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.backend.AppUpdate
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Force update: when the operator requires a newer build than this one, the main screen opens the update popup at
 * once; a forced update can't be dismissed or put off, and its button opens the store link.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class ForceUpdateJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun olderBuildMustUpdateFromTheStore() {
        // This URL is compared unchanged with the data string of the opened intent.
        val store = "https://store.example/apps/driver"
        // This build is version 172; the operator requires the next one.
        backend.appUpdate = AppUpdate(minVersion = 173, forceUpdate = true, updateUrl = store)
        backend.translations.values.forEach {
            it += mapOf("forceupdate_popup_title" to "New version", "forceupdate_popup_des" to "Please update the app",
                "forceupdate_later_btn" to "Later", "forceupdate_confirm_btn" to "Update")
        }
        JobStart.prepare()
        JobStart.signIn(backend)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = JobStart.openMain(displayContext = true)

        // Waits for the dialog itself, not only its fragment, so its views can be looked up by id.
        val popup = waitFor { (main.supportFragmentManager.findFragmentByTag("KEY_REQUEST_UPDATE") as? ConfirmDialogFragment)?.dialog }
        assertEquals(listOf("New version", "Please update the app", "Update"),
            listOf(R.id.tv_title, R.id.tv_value, R.id.tv_positive).map { popup.findViewById<TextView>(it).text.toString() })
        // The Later translation is defined, but the negative view must stay hidden.
        assertEquals(View.GONE, popup.findViewById<View>(R.id.tv_negative).visibility)
        assertFalse(shadowOf(popup).isCancelable)

        JobStart.click(popup.findViewById(R.id.tv_positive))
        // Drains the started intents until an ACTION_VIEW one appears and skips any others.
        val opened = waitFor { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW } }
        assertEquals(store, opened.dataString)
    }
}
