/*
 * Opens the driver status screen from the home screen and checks the vehicle and balance it shows
 * against values set on the signed-in driver in the Backend. The profile's vehicle map and the
 * balance are seeded before openMain. Fragments are found through a generic depth-first search
 * over the fragment tree. The test runs in Robolectric's native graphics mode.
 */
package net.zallerel.driver.app.ui.main

import android.os.Looper
import androidx.fragment.app.FragmentManager
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment
import net.zallerel.driver.app.ui.main.fragment.status_driver.StatusFragment
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.money
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** Driver status: the home screen's status icon opens the status screen, which shows the driver's vehicle and balance
 * as the stand-in holds them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class StatusScreenJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    /**
     * Class-token depth-first search: a fragment that is an instance of type is returned cast,
     * otherwise its child manager is searched; the first match in fragment order wins, null if
     * none.
     */
    private fun <T> find(type: Class<T>, fm: FragmentManager): T? =
        fm.fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else find(type, it.childFragmentManager) }

    @Test
    fun statusIconShowsVehicleAndBalance() {
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        driver.profile!!["vehicle"] = mapOf("id" to 1, "type" to "CAR", "plate_number" to "51A-12345", "brand" to "Toyota", "model" to "Vios")
        driver.balance = 250000.0

        val main = JobStart.openMain()
        val home = waitFor { find(MainNavFragment::class.java, main.supportFragmentManager)?.binding }
        // Advances the main looper by one second of fake time, so work the home screen posted
        // after creating its binding runs before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        JobStart.click(home.evChargeIcon) // iv_status_driver (the binding calls it evChargeIcon; MainNavBindingViews.ivStatusDriver)
        // Waits for non-empty model text so the asserts below don't read the views before the
        // vehicle data is bound.
        val status = waitFor { find(StatusFragment::class.java, main.supportFragmentManager)?.binding?.takeIf { it.valueModelVehicleText.text.isNotEmpty() } }
        assertEquals("Vios", status.valueModelVehicleText.text.toString())
        assertEquals("51A-12345", status.valueNumberVehicleText.text.toString())
        // Polled separately and compared with the Backend's money formatting of the same amount,
        // since the balance may fill in after the vehicle fields.
        waitFor { status.paymentBalanceText.text.toString().takeIf { it == money(250000.0) } }
    }
}
