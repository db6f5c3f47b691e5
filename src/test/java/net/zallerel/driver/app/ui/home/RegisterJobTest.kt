package net.zallerel.driver.app.ui.home

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.home.input_phone.provider_sms.OTPProviderBottomSheetFragment
import net.zallerel.driver.app.ui.home.register.RegisterFragment
import net.zallerel.driver.app.ui.home.submitted.SubmittedFragment
import net.zallerel.driver.app.ui.splash.SplashActivity
import net.zallerel.driver.app.ui.webview.WebActivity
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The sign-up job: a phone the backend does not know passes the SMS code, the driver gives a name and then an email,
 * and the application is sent (the backend holds the profile) and the "submitted" screen opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class RegisterJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun newDriverRegistersWithNameAndEmail() {
        backend.translations.values.forEach { it += mapOf("submitted_title" to "Application sent") }
        JobStart.prepare()
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        val home = Robolectric.buildActivity(HomeActivity::class.java, waitFor { shadowOf(splash).nextStartedActivity }).setup().get()
        fun <T : View> shown(id: Int) = home.findViewById<T>(id)?.takeIf { it.isShown }
        fun screen() = home.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
        fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // buttons ignore taps within 900 ms

        idle()
        JobStart.click(waitFor { shown<View>(R.id.txt_login) })
        waitFor { shown<EditText>(R.id.edt_phone) }.setText("987654321")
        JobStart.click(waitFor { shown<View>(R.id.v_accept)?.takeIf { it.isClickable } })
        val sheet = waitFor { screen().filterIsInstance<OTPProviderBottomSheetFragment>().firstOrNull()?.view }
        JobStart.click(waitFor { sheet.findViewById<RecyclerView>(R.id.rcv_otp).takeIf { it.childCount == 2 }?.getChildAt(0)?.takeIf(JobStart::tappable) })
        JobStart.click(sheet.findViewById<View>(R.id.frame_send))
        waitFor { shown<EditText>(R.id.pin_view) }.setText(waitFor { backend.otps["+84987654321"]?.first })

        // No profile for this phone: the code leads to the sign-up form, name first, then email.
        val form = waitFor { screen().lastOrNull() as? RegisterFragment }.requireView()
        form.findViewById<EditText>(R.id.edt_info).setText("Tran Van Binh")
        idle()
        JobStart.click(form.findViewById<View>(R.id.v_accept))
        waitFor { form.findViewById<EditText>(R.id.edt_info).takeIf { it.text.isEmpty() } }.setText("binh@example.com")
        idle()
        JobStart.click(form.findViewById<View>(R.id.v_accept))

        // The submitted screen tells it in the app's texts.
        waitFor { (screen().lastOrNull() as? SubmittedFragment)?.binding?.tvTitle?.takeIf { it.text.toString() == "Application sent" } }
        val profile = backend.drivers["+84987654321"]!!.profile!!
        assertEquals("Tran Van Binh", profile["full_name"])
        assertEquals("binh@example.com", profile["email"])
        // Its button opens the chosen country's onboarding guide, kept with the country on the login screen.
        idle()
        JobStart.click((screen().last() as SubmittedFragment).binding!!.actionInclude.root)
        assertEquals(backend.url + "guide/onboarding/vn", JobStart.started(WebActivity::class.java).getStringExtra("PARAM_URL"))
    }
}
