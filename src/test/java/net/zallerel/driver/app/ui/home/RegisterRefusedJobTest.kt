/*
 * Seeds the backend with another driver whose profile holds an email, then starts the app from its
 * launcher intent through the splash into HomeActivity and walks the sign-up path for an unknown
 * phone: phone, provider sheet, SMS code, then the register form's name and email steps. The test
 * checks four outcomes: the refusal toast, no profile stored for the new phone, the same
 * RegisterFragment on top, and its keyboard event settling not loading and enabled. Each test
 * instance starts its own backend and closes it in stop.
 */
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
import net.zallerel.driver.app.ui.splash.SplashActivity
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertNull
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
 * Sign-up refused: the email the new driver gives belongs to another driver's account, the backend refuses the
 * application; its message shows, the form stays on the email with its button usable again, and no profile is made.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class RegisterRefusedJobTest {
    /**
     * Started while the test class is built, and its url is handed to StartTest before
     * JobStart.prepare runs.
     */
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    /**
     * A getter, so each use reads whatever JobStart.app holds at that moment.
     */
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun emailInUseIsRefused() {
        // Another driver's account holds the email.
        val other = Backend.Driver(backend.newId("D"), "+84900000001")
        other.profile = mutableMapOf("user_id" to other.id, "phone_number" to other.phone, "email" to "binh@example.com")
        // Drivers are keyed by phone, and this one differs from the phone typed below.
        backend.drivers[other.phone] = other
        JobStart.prepare()
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        // Built from the intent the splash started, once waitFor has one.
        val home = Robolectric.buildActivity(HomeActivity::class.java, waitFor { shadowOf(splash).nextStartedActivity }).setup().get()
        // Yields null for a view that is missing or hidden, so waitFor keeps waiting.
        fun <T : View> shown(id: Int) = home.findViewById<T>(id)?.takeIf { it.isShown }
        // The screens pushed in the navigation host; the last one is the top.
        fun screen() = home.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
        // Advancing the main looper 1 s gets past the 900 ms tap debounce.
        fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // buttons ignore taps within 900 ms

        idle()
        JobStart.click(waitFor { shown<View>(R.id.txt_login) })
        // The number is typed without a prefix, but the code is read under "+84987654321", so the
        // app adds the country prefix.
        waitFor { shown<EditText>(R.id.edt_phone) }.setText("987654321")
        // The takeIf waits until the button becomes clickable after the number is entered.
        JobStart.click(waitFor { shown<View>(R.id.v_accept)?.takeIf { it.isClickable } })
        val sheet = waitFor { screen().filterIsInstance<OTPProviderBottomSheetFragment>().firstOrNull()?.view }
        // This waits for both provider rows and taps the first, which must be tappable.
        JobStart.click(waitFor { sheet.findViewById<RecyclerView>(R.id.rcv_otp).takeIf { it.childCount == 2 }?.getChildAt(0)?.takeIf(JobStart::tappable) })
        JobStart.click(sheet.findViewById<View>(R.id.frame_send))
        // The code is the first element of the backend's entry for this phone.
        waitFor { shown<EditText>(R.id.pin_view) }.setText(waitFor { backend.otps["+84987654321"]?.first })

        // Kept so that the identity check below can compare against this exact instance.
        val register = waitFor { screen().lastOrNull() as? RegisterFragment }
        val form = register.requireView()
        form.findViewById<EditText>(R.id.edt_info).setText("Tran Van Binh")
        idle()
        JobStart.click(form.findViewById<View>(R.id.v_accept))
        // The field clearing shows the name was taken and the form moved to the email step.
        waitFor { form.findViewById<EditText>(R.id.edt_info).takeIf { it.text.isEmpty() } }.setText("binh@example.com")
        idle()
        JobStart.click(form.findViewById<View>(R.id.v_accept))

        // The backend's refusal message reaches the driver as a toast.
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Email is already in use" } }
        // The ?. makes this pass whether the driver entry is absent or has no profile.
        assertNull(backend.drivers["+84987654321"]?.profile)
        assertTrue(screen().lastOrNull() === register)
        // This skips any still-loading event, then requires the button to be enabled.
        assertTrue(waitFor { register.viewModel.showKeyboardEvent.value?.takeIf { !it.loading } }.enabled)
    }
}
