/*
 * Shows a ToastDialog in an AppCompatActivity and finds it by its fragment tag. It checks that the
 * message text is set and the title view is hidden. It then checks the dialog is gone once six
 * seconds of main-looper time have passed.
 */
package toast

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ToastDialogTest {
    @Test
    fun showsTheMessageOnTopAndClosesAfterFiveSeconds() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // Set before setup so the AppCompat theme is in place when onCreate runs.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        ToastDialog(12, "Fee updated", true).showInActivity(activity)
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = activity.supportFragmentManager.findFragmentByTag("ToastDialog") as ToastDialog
        val binding = dialog.requireView()
        assertEquals("Fee updated", binding.findViewById<android.widget.TextView>(net.zallerel.driver.app.R.id.txtMessage).text.toString())
        assertEquals(View.GONE, binding.findViewById<View>(net.zallerel.driver.app.R.id.txtTitle).visibility)

        // Advances Robolectric's main-looper clock by six seconds without real waiting, past the
        // five-second close, so anything posted for that delay runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertNull(activity.supportFragmentManager.findFragmentByTag("ToastDialog"))
    }
}
