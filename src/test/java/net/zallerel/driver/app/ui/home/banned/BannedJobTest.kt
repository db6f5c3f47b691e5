/*
 * Signs a driver in, marks the profile BANNED with a type and a comment, and starts the splash
 * from the launcher intent. The test checks that the splash opens HomeActivity and that
 * BannedFragment fills its texts from the translations, with the profile's values placed into
 * them. It then cycles the activity through background and foreground and checks that the
 * navigation back stack count stays the same.
 */
package net.zallerel.driver.app.ui.home.banned

import android.os.Looper
import android.widget.TextView
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.find
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.home.HomeActivity
import net.zallerel.driver.app.ui.splash.SplashActivity
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A banned driver opens the app: the launcher reads the account's status, opens the login screen's host with it, and
 * the host shows the ban screen with the ban's type and comment from the profile.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class BannedJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun bannedDriverSeesTheBanScreen() {
        // These are templates: "Type: {banned_type}" with FRAUD gives the expected "Type: FRAUD".
        backend.translations.values.forEach { it["banned_header"] = "Account banned"; it["banned_type_des"] = "Type: {banned_type}"
            it["banned_comment_des"] = "Reason: {banned_comment}" }
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        // Changed after signIn and before the splash, so the launcher's status read sees BANNED.
        driver.profile!! += mapOf("account_status" to "BANNED", "banned_type" to "FRAUD", "banned_comment" to "Fake trips")

        val splash = Robolectric.buildActivity(SplashActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        val toHome = waitFor { shadowOf(splash).nextStartedActivity }
        // Only the target class is compared, not the intent's extras.
        assertEquals(HomeActivity::class.java.name, toHome.component!!.className)
        // The controller is kept so the lifecycle can be driven later.
        val controller = Robolectric.buildActivity(HomeActivity::class.java, toHome).setup()
        val home = controller.get()

        // This waits for a non-empty title, not just for the fragment's view to exist.
        val banned = waitFor { find<BannedFragment>(home.supportFragmentManager)?.view
            ?.takeIf { it.findViewById<TextView>(R.id.tv_title).text.isNotEmpty() } }
        assertEquals("Account banned", banned.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("Type: FRAUD", banned.findViewById<TextView>(R.id.tv_banned_type).text.toString())
        assertEquals("Reason: Fake trips", banned.findViewById<TextView>(R.id.tv_banned_comment).text.toString())
        // The driver leaves the app and comes back: the ban screen is not opened a second time.
        val screens = home.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
        // Counted once the ban screen is showing.
        val open = screens.backStackEntryCount
        // This runs a full leave-and-return cycle, including restart.
        controller.pause().stop().restart().start().resume()
        // Runs the posted main-looper work, so any second navigation would land before the
        // compare.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(open, screens.backStackEntryCount)
    }
}
