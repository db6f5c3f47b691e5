/*
 * Walks a signed-in driver through logging out: home menu button, left menu, header row, account
 * screen, log-out button and then the confirm dialog. Each step waits for the next fragment's view
 * before clicking inside it. The test then checks four things. MainActivity starts HomeActivity
 * and is finishing. The backend holds no tokens. The stored access token is null or empty.
 */
package net.zallerel.driver.app.ui.main

import android.Manifest
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.account.LogoutConfirmDialogFragment
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.find
import net.zallerel.driver.app.JobStart.click
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.home.HomeActivity
import net.zallerel.driver.app.ui.main.fragment.left_menu.LeftMenuFragment
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment
import net.zallerel.driver.app.ui.main.fragment.profile.ProfileFragment
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Logout: from the left menu (opened with the home screen's menu button) the driver opens the account (the header row), taps log out and confirms the popup;
 * the backend ends the session, the stored session is cleared and the app restarts at the sign-in (HomeActivity).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class LogoutJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    /**
     * A getter rather than a stored value, so JobStart.app is read each time it is used.
     */
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun driverLogsOutFromTheLeftMenuAndRestartsAtSignIn() {
        // Every locale gets the label "Log out".
        backend.translations.values.forEach { it["account_logout_btn"] = "Log out" }
        JobStart.prepare()
        JobStart.signIn(backend)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = JobStart.openMain()
        val fm = main.supportFragmentManager

        // iv_menu is the home screen's menu button, which shows LeftMenuFragment.
        click(waitFor { find<MainNavFragment>(fm)?.view?.findViewById<View>(R.id.iv_menu) })
        val rows = waitFor { find<LeftMenuFragment>(fm)?.view?.findViewById<RecyclerView>(R.id.recycler_view) }
        // Position 0 is the header row, which opens ProfileFragment.
        click(waitFor { rows.findViewHolderForAdapterPosition(0)?.itemView })
        click(waitFor { find<ProfileFragment>(fm)?.view }.findViewById(R.id.btn_log_out))
        // tv_positive is the dialog's confirm button, and the session is ended only after it is
        // tapped.
        click(waitFor { find<LogoutConfirmDialogFragment>(fm)?.view }.findViewById(R.id.tv_positive))

        // nextStartedActivity hands out each started intent once. An intent for any other class is
        // consumed, the block yields null and it is tried again.
        waitFor { shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == HomeActivity::class.java.name } }
        assertTrue(main.isFinishing)
        // An empty token store means the backend ended the session.
        assertTrue(backend.tokens.isEmpty())
        // Null and empty both count as a cleared session.
        assertTrue(app.authSharedPrefs.getAccessToken().isNullOrEmpty())
    }
}
