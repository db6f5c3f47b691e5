package app.deeplink4

import net.zallerel.driver.app.JobStart
import android.os.Looper
import app.beltadex.BeltaDexTimeoutDialogFragment
import net.zallerel.driver.app.platform.DriverApplication
import net.zallerel.driver.app.ui.home.HomeActivity
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A link sent with sendDeeplink reaches its handler through the collector every PopupActivity starts
 * (the lock-timeout link opens its dialog); a link no handler matches opens nothing.
 */
@RunWith(RobolectricTestRunner::class)
class NavigationRouterTest {
    private companion object {
        /** The link the lock-timeout observer sends. */
        const val LINK = "sampledriver://beltaDexTimeout"
    }

    private val backend = Backend().start()

    @After
    fun stop() = backend.close()

    @Test
    fun linkReachesItsHandlerAndUnknownLinkNone() {
        val app = RuntimeEnvironment.getApplication() as DriverApplication
        JobStart.prepare()
        // A real activity context: the dialog sizes itself from the activity's display.
        System.setProperty("robolectric.createActivityContexts", "true")
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // What the screen opens by itself (e.g. the safety check) is not the router's doing.
        shadowOf(activity).clearNextStartedActivities()
        val fragments = activity.supportFragmentManager.fragments.size

        // The collector takes links one by one: once the known link's dialog shows, the unknown one has been passed over.
        sendDeeplink("sampledriver://no_such_screen", null)
        sendDeeplink(LINK, null)
        val end = System.currentTimeMillis() + 5_000
        while (activity.supportFragmentManager.fragments.none { it is BeltaDexTimeoutDialogFragment } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        assertTrue(activity.supportFragmentManager.fragments.any { it is BeltaDexTimeoutDialogFragment })
        assertEquals(fragments + 1, activity.supportFragmentManager.fragments.size)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
