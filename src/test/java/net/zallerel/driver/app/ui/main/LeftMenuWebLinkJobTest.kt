/*
 * Signs a driver in against a local backend, opens the left menu through the general deep link,
 * clicks the row labelled "Refer a friend" and checks the extras of the WebActivity it starts. The
 * seeded translation gives the row a known label. The driver returned by sign-in supplies the id
 * and phone expected in the page address. The backend's URL is handed to StartTest when the test
 * instance is built, so the app talks to this server from the start.
 */
package net.zallerel.driver.app.ui.main

import android.Manifest
import androidx.recyclerview.widget.RecyclerView
import app.deeplink4.sendDeeplink
import app.navigation3.GeneralDeepLinkHandler
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.find
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.adapters.MoreViewItem
import net.zallerel.driver.app.ui.main.fragment.left_menu.LeftMenuFragment
import net.zallerel.driver.app.ui.webview.WebActivity
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Left menu: a `profile_menu` row whose link is a web page opens it with the driver's id and phone in its address,
 * the row's label as title, and the token the row asks for (ItemClickHandler's menu branch).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class LeftMenuWebLinkJobTest {
    /**
     * Built once per test instance, and JUnit makes a new instance for each test method, so every
     * test gets a fresh server whose URL is published before the app starts.
     */
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    /**
     * Closes this instance's server after each test, so no server outlives its test.
     */
    @After
    fun stop() = backend.close()

    @Test
    fun menuWebRowOpensThePageForTheDriver() {
        // Every locale's map gets the label, so the row reads "Refer a friend" whatever locale is
        // picked, and the lookup below matches on that text.
        backend.translations.values.forEach { it += mapOf("leftmenu_referral_btn" to "Refer a friend") }
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        shadowOf(JobStart.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = JobStart.openMain()

        // After this link is sent, the test looks for LeftMenuFragment in the main activity's
        // fragment manager.
        sendDeeplink(GeneralDeepLinkHandler().deepLink, null)
        val row = waitFor {
            val rows = find<LeftMenuFragment>(main.supportFragmentManager)?.view?.findViewById<RecyclerView>(R.id.recycler_view)
            // The index stays -1 while the fragment, the list, its adapter or the row is missing,
            // and then no scroll is attempted.
            val index = (rows?.adapter as? MultiAdapter)?.currentList
                ?.indexOfFirst { (it as? MoreViewItem)?.keyText == "Refer a friend" } ?: -1
            // A RecyclerView binds holders only for laid-out positions, so a row below the visible
            // area has no holder until it is scrolled to.
            if (index >= 0) rows?.scrollToPosition(index)
            rows?.findViewHolderForAdapterPosition(index)?.itemView
        }
        JobStart.click(row)

        val web = JobStart.started(WebActivity::class.java)
        // The expected address is the backend URL plus "web/referral" with the driver's id and
        // phone as query parameters.
        assertEquals(backend.url + "web/referral?user_id=${driver.id}&phone=${driver.phone}", web.getStringExtra("PARAM_URL"))
        assertEquals("Refer a friend", web.getStringExtra("TITLE"))
        // The default is false, so a missing extra fails this check.
        assertTrue(web.getBooleanExtra("PARAM_NEED_TOKEN", false))
    }
}
