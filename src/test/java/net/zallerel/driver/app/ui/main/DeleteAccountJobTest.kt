/*
 * Adds the keyword and button texts to every translation, signs in and opens the main screen, then
 * follows the account deep link. The profile's delete entry opens a confirm dialog, and its
 * positive button opens the delete screen, where the keyword is typed and confirmed. The test then
 * expects HomeActivity to be started and the driver's phone to be gone from the backend's drivers.
 */
package net.zallerel.driver.app.ui.main

import android.Manifest
import android.view.View
import android.widget.EditText
import app.deeplink4.sendDeeplink
import app.dialogs.DeleteAccountDialogFragment
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.find
import net.zallerel.driver.app.JobStart.click
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.home.HomeActivity
import net.zallerel.driver.app.ui.main.fragment.profile.ProfileFragment
import net.zallerel.driver.app.ui.main.fragment.profile.confirm_delete.DeleteFragment
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Delete account: from the profile the driver confirms the popup, types the keyword the texts ask for and confirms;
 * the backend drops the account and the app goes back to its start (HomeActivity, the sign-in).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class DeleteAccountJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun driverDeletesAccountAndReturnsToSignIn() {
        // The keyword typed below must match the keyword text added here.
        backend.translations.values.forEach { it += mapOf("deleteaccount_keyword_text" to "DELETE",
            "account_deletepopupconfirm_text" to "Delete", "deleteaccount_confirm_btn" to "Delete account") }
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = JobStart.openMain()
        val fm = main.supportFragmentManager

        sendDeeplink("exampleapp://account", null)
        click(waitFor { find<ProfileFragment>(fm)?.view }.findViewById(R.id.tv_deleted))
        click(waitFor { find<DeleteAccountDialogFragment>(fm)?.view }.findViewById(R.id.tv_positive))
        // The screen counts only once its view model's info has loaded; the !! holds because the
        // same find has just returned a view.
        val delete = waitFor { find<DeleteFragment>(fm)?.view?.takeIf { find<DeleteFragment>(fm)!!.getViewModelOwner().infoScreen.value != null } }
        delete.findViewById<EditText>(R.id.edt_thought).setText("DELETE")
        // tv_positive is searched only inside the action frame.
        click(delete.findViewById<View>(R.id.frame_action).findViewById(R.id.tv_positive))

        // nextStartedActivity takes each started intent in turn, so other starts are passed over
        // until HomeActivity appears.
        waitFor { shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == HomeActivity::class.java.name } }
        // The driver's phone must no longer be among the backend's drivers once the deletion has
        // gone through.
        assertFalse(driver.phone in backend.drivers)
    }
}
