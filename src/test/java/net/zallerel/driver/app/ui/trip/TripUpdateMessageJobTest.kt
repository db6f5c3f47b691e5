/*
 * Puts the driver on a trip, opens TripActivity and waits for its trip fragment's view. The
 * backend then sends a note about the order, and the newest push recorded for the driver is
 * delivered to the app. The test finds the dialog whose positive button reads the translated "Got
 * it", checks that its title is the note, taps the button and waits for that dialog to go away.
 */
package net.zallerel.driver.app.ui.trip

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import java.time.Duration
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.started
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.trip.fragment.TripFragment
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.tellDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** On a trip the operator sends the driver a note about it (a trip_update push with a body): the trip screen shows it, and its button closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class TripUpdateMessageJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun driverOnATripReadsTheOperatorsNote() {
        // The label is set before the screen opens, and prompt() also uses it to tell this dialog
        // apart from any other dialog fragment.
        backend.translations.values.forEach { it["popup_tripupdate_btn"] = "Got it" }
        val (driver, order) = JobStart.onTrip(backend)
        val trip = Robolectric.buildActivity(TripActivity::class.java, started(TripActivity::class.java)).setup().get()
        // The trip fragment's view must exist before the push is delivered, so that the screen is
        // there to show the note.
        waitFor { trip.supportFragmentManager.fragments.filterIsInstance<TripFragment>().firstOrNull()?.view }

        backend.tellDriver(order, "The pick-up moved to gate 2")
        JobStart.deliver(driver.pushes.last())

        fun prompt() = trip.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .firstOrNull { it.dialog?.findViewById<TextView>(R.id.tv_positive)?.text?.toString() == "Got it" }
        val dialog = waitFor { prompt()?.dialog }
        assertEquals("The pick-up moved to gate 2", dialog.findViewById<TextView>(R.id.tv_title).text.toString())
        // Lets one second of posted main-looper work run before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        JobStart.click(dialog.findViewById<TextView>(R.id.tv_positive))
        // takeIf turns false into null, so waitFor keeps polling until prompt() finds no matching
        // dialog.
        waitFor { (prompt() == null).takeIf { it } }
    }
}
