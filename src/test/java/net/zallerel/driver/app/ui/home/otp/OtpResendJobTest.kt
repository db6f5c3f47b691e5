package net.zallerel.driver.app.ui.home.otp

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.started
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.home.HomeActivity
import net.zallerel.driver.app.ui.home.input_phone.provider_sms.OTPProviderBottomSheetFragment
import net.zallerel.driver.app.ui.splash.SplashActivity
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The OTP screen's resend: while it counts down from 30 s a tap sends nothing; then it reads resend, a tap asks the
 * backend for a new code, which counts down again, and that code signs the driver in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class OtpResendJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun resendWaitsForTheCountdownThenSendsANewCode() {
        JobStart.prepare()
        for (texts in backend.translations.values) texts += mapOf("login_resendotpdisable_btn" to "Resend in {duration}s",
            "login_resendotpenable_btn" to "Resend code")
        val driver = Backend.Driver(backend.newId("D"), "+84912345678")
        driver.profile = mutableMapOf("user_id" to driver.id, "phone_number" to driver.phone, "account_status" to "ACTIVATED")
        backend.drivers[driver.phone] = driver
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        val home = Robolectric.buildActivity(HomeActivity::class.java, waitFor { shadowOf(splash).nextStartedActivity }).setup().get()
        fun <T : View> shown(id: Int) = home.findViewById<T>(id)?.takeIf { it.isShown }
        fun screen() = home.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        JobStart.click(waitFor { shown<View>(R.id.txt_login) })
        waitFor { shown<EditText>(R.id.edt_phone) }.setText("912345678")
        JobStart.click(waitFor { shown<View>(R.id.v_accept)?.takeIf { it.isClickable } })
        val sheet = waitFor { screen().filterIsInstance<OTPProviderBottomSheetFragment>().firstOrNull()?.view }
        JobStart.click(waitFor { sheet.findViewById<RecyclerView>(R.id.rcv_otp).takeIf { it.childCount == 2 }?.getChildAt(0)?.takeIf(JobStart::tappable) })
        JobStart.click(sheet.findViewById<View>(R.id.frame_send))
        waitFor { backend.otps[driver.phone] }
        backend.otps.remove(driver.phone)

        // The resend counts down and takes no taps meanwhile: no code is sent.
        val resend = waitFor { shown<TextView>(R.id.txt_content)?.takeIf { it.text.startsWith("Resend in") } }
        assertThrows(AssertionError::class.java) { JobStart.click(resend) }
        assertFalse(resend.isClickable)
        assertNull(backend.otps[driver.phone])

        // After 30 s it reads resend; a tap sends a new code, which the driver types to sign in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals("Resend code", waitFor { resend.text.toString().takeIf { it == "Resend code" } })
        JobStart.click(resend)
        val code = waitFor { backend.otps[driver.phone]?.first }
        // The new code starts the countdown again.
        waitFor { resend.text.takeIf { it.startsWith("Resend in") } }
        waitFor { shown<EditText>(R.id.pin_view) }.setText(code)
        // Signed in, the screen hands over to the start again.
        started(SplashActivity::class.java)
    }
}
