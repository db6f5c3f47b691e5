/*
 * Renders TextCard in a ComposeView inside a Robolectric activity. It waits until the message is
 * the card's only text, clicks the card, then waits until no text is left.
 */
package app.airport.queue

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.ui.main.composeClick
import net.zallerel.driver.app.ui.main.composeTexts
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The home screen's text card (its toasts): the close icon closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TextCardCloseTest {
    @Test
    fun closeIconClosesTheCard() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val card = ComposeView(activity).apply { setContent { TextCard("Settings saved") } }
        activity.setContentView(card)
        // takeIf yields null until the texts are exactly the one message.
        waitFor { composeTexts(card).takeIf { it == listOf("Settings saved") } }

        composeClick(card)
        waitFor {
            // Each try advances the main looper by 50 ms, so that delayed main-thread work of the
            // close can run before the texts are read again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            composeTexts(card).takeIf { it.isEmpty() }
        }
    }
}
