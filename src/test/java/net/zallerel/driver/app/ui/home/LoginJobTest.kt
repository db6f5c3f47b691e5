package net.zallerel.driver.app.ui.home

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.started
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.home.input_phone.provider_sms.OTPProviderBottomSheetFragment
import net.zallerel.driver.app.ui.home.otp.OtpFragment
import net.zallerel.driver.app.ui.main.MainActivity
import net.zallerel.driver.app.ui.splash.SplashActivity
import net.zallerel.driver.app.ui.webview.WebActivity
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The login job: signed out, the driver opens the terms page from the welcome screen, taps login, types the phone, chooses SMS and types the code the stand-in sent
 * (a wrong one first, which is refused), and the start then opens the main screen for the activated driver.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class LoginJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun signedOutDriverLogsInWithTheSmsCode() {
        JobStart.prepare()
        val driver = Backend.Driver(backend.newId("D"), "+84912345670")
        driver.profile = mutableMapOf("user_id" to driver.id, "phone_number" to driver.phone, "account_status" to "ACTIVATED")
        backend.drivers[driver.phone] = driver
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        val home = Robolectric.buildActivity(HomeActivity::class.java, waitFor { shadowOf(splash).nextStartedActivity }).setup().get()
        fun <T : View> shown(id: Int) = home.findViewById<T>(id)?.takeIf { it.isShown }
        fun screen() = home.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // buttons ignore taps within 900 ms of boot
        // The welcome screen's terms text opens the terms page of the country the start looked up (the stand-in's VN).
        waitFor { app.authSharedPrefs.termsConditions.takeIf { it.isNotEmpty() } }
        JobStart.click(waitFor { shown<View>(R.id.txt_read_term_condition) })
        assertEquals(backend.url + "terms/vn", started(WebActivity::class.java).getStringExtra("PARAM_URL"))
        JobStart.click(waitFor { shown<View>(R.id.txt_login) })
        assertThrows(AssertionError::class.java) { JobStart.click(waitFor { shown<View>(R.id.v_accept) }) } // an empty number's tap
        assertTrue(screen().none { it is OTPProviderBottomSheetFragment }) // misses the button and opens no provider sheet
        // The number as a driver writes it, with the trunk 0, which is dropped; its own last 0 stays.
        waitFor { shown<EditText>(R.id.edt_phone) }.setText("0912345670")
        JobStart.click(waitFor { shown<View>(R.id.v_accept)?.takeIf { it.isClickable } })
        // Two providers reach Vietnamese numbers: the sheet offers them, the driver picks SMS (the first) and sends.
        val sheet = waitFor { screen().filterIsInstance<OTPProviderBottomSheetFragment>().firstOrNull()?.view }
        JobStart.click(waitFor { sheet.findViewById<RecyclerView>(R.id.rcv_otp).takeIf { it.childCount == 2 }?.getChildAt(0)?.takeIf(JobStart::tappable) })
        JobStart.click(sheet.findViewById<View>(R.id.frame_send))
        val code = waitFor { backend.otps[driver.phone]?.first }

        val pin = waitFor { shown<EditText>(R.id.pin_view) }
        pin.setText("0000")
        assertEquals("Invalid OTP", waitFor { ShadowToast.getTextOfLatestToast() })
        assertEquals(OtpFragment::class.java, screen().last().javaClass)
        pin.setText(code)

        // Signed in, the start routes the stored session: an activated driver gets the main screen.
        Robolectric.buildActivity(SplashActivity::class.java, started(SplashActivity::class.java)).setup()
        started(MainActivity::class.java)
        // The chosen country's hotline is kept for the support buttons.
        assertEquals("19001000", app.authSharedPrefs.hotline)
        // So is its permission guide, the link of the permission popups.
        assertEquals(backend.url + "guide/permission/vn", app.authSharedPrefs.permissionGuidelineUrl)
    }
}
