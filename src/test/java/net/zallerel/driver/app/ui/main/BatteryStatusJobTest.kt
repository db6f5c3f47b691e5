/*
 * Runs with native graphics so drawables report real colours. Before startup it adds both battery
 * texts to every translation, gives the driver a balance, a vehicle and statistics, and tells the
 * shadow power manager that the app is not exempt from battery optimisation. It then waits for the
 * home status icon to show a gradient of the expected colour, clicks the icon and reads the
 * battery line on the status screen.
 */
package net.zallerel.driver.app.ui.main

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.os.PowerManager
import coil.drawable.CrossfadeDrawable
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.find
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment
import net.zallerel.driver.app.ui.main.fragment.status_driver.StatusFragment
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * Diagnostics: with balance, vehicle and statistics in order but battery optimisation restricting the app, the home
 * screen's status icon shows the error icon and the status screen's device card reads the battery line as restricted.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class BatteryStatusJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun restrictedBatteryShowsOnStatusIconAndScreen() {
        // Both texts are added so that a restricted reading can be told apart from an unrestricted
        // one.
        backend.translations.values.forEach {
            it += mapOf("diagnostics_batteryrestricted_text" to "Restricted", "diagnostics_batterynorestricted_text" to "Unrestricted")
        }
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        // Every other card of the diagnostics holds: balance, vehicle, statistics.
        driver.balance = 250000.0
        driver.profile!!["vehicle"] = mapOf("id" to 1, "type" to "CAR", "plate_number" to "51A-12345", "brand" to "Toyota", "model" to "Vios")
        driver.profile!!["statistics"] = mapOf("rating" to mapOf("value" to 4.9), "acceptance_rate" to mapOf("value" to 0.95),
            "fulfillment_rate" to mapOf("value" to 0.97), "cancellation_rate" to mapOf("value" to 0.02))
        val power = app.getSystemService(Context.POWER_SERVICE) as PowerManager
        // false means the app is not ignoring optimisations, which is the restricted case the
        // assertion expects.
        shadowOf(power).setIgnoringBatteryOptimizations(app.packageName, false)

        val main = JobStart.openMain()
        val home = waitFor { find<MainNavFragment>(main.supportFragmentManager)?.binding }
        // iv_status_driver (the binding calls it evChargeIcon): the error icon, drawn in its red.
        val icon = home.evChargeIcon
        // The image may be wrapped in a crossfade, whose end drawable is the one finally shown;
        // otherwise the drawable is read as it is. The colour must match exactly, so waitFor polls
        // until the final icon is in place.
        waitFor { (((icon.drawable as? CrossfadeDrawable)?.end ?: icon.drawable) as? GradientDrawable)?.color?.defaultColor?.takeIf { it == 0xFFD32F2F.toInt() } }

        // Advances the main looper by a second so that work queued on it runs before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        JobStart.click(icon)
        // Waits for a non-empty battery text, because the status screen fills it after opening;
        // reading earlier would compare an empty string.
        val status = waitFor { find<StatusFragment>(main.supportFragmentManager)?.binding?.takeIf { it.batteryValueText.text.isNotEmpty() } }
        assertEquals("Restricted", status.batteryValueText.text.toString())
    }
}
