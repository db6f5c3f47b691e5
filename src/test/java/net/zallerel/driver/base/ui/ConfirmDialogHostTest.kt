/*
 * Signs in against the fake backend and opens the main screen with displayContext set. It then
 * posts a PopupData, wrapped in an Event, to PopupManager.popupEvent. The shown
 * ConfirmDialogFragment is found by the popup's tag, its texts are checked and its positive button
 * is clicked. The test finishes once the callback has run and the fragment is gone.
 */
package net.zallerel.driver.base.ui

import android.Manifest
import android.os.Looper
import android.widget.TextView
import app.ui.dialog.ConfirmDialogFragment
import app.ui4.Event
import net.zallerel.driver.app.JobStart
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
import popup.PopupManager
import java.time.Duration

/**
 * A popup posted to PopupManager shows on the main screen as the confirm dialog; its positive button answers under the
 * popup's key, so the poster's positive action runs, and the dialog closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class ConfirmDialogHostTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun postedPopupAnswersItsPosterThroughItsKey() {
        JobStart.prepare()
        JobStart.signIn(backend)
        shadowOf(JobStart.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = JobStart.openMain(displayContext = true)

        // The answer stays empty until one of the popup's callbacks sets it.
        var answer = ""
        PopupManager.popupEvent.value = Event(PopupManager.PopupData(tag = "KEY_TEST", title = "Title", message = "Message",
            positiveText = "OK", negativeText = "Cancel", onPositive = { answer = "positive" }, onNegative = { answer = "negative" }))
        // The fragment is looked up again on each call, so a dismissed dialog reads as null.
        fun shown() = main.supportFragmentManager.findFragmentByTag("KEY_TEST") as? ConfirmDialogFragment
        val dialog = waitFor { shown()?.dialog }
        assertEquals("Message", dialog.findViewById<TextView>(R.id.tv_value).text.toString())
        val positive = dialog.findViewById<TextView>(R.id.tv_positive)
        assertEquals("OK", positive.text.toString())
        // Advancing the main looper by a second lets delayed work from showing the dialog run
        // before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        JobStart.click(positive)
        // This waits on both conditions, because the callback and the removal need not happen in
        // the same looper turn.
        waitFor { answer.takeIf { shown() == null && it.isNotEmpty() } }
        assertEquals("positive", answer)
    }
}
