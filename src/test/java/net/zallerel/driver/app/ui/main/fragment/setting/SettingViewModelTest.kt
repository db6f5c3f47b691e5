/*
 * Tests SettingViewModel's auto-accept switch against an in-process backend. signedInModel signs
 * in by OTP and creates the account. It then builds the model from use cases over one
 * AccountRepository and observes its display list, so the list keeps computing. waitFor pumps the
 * main looper until a lambda yields non-null, returning that value or failing on timeout. One test
 * turns the switch on and waits for the backend's stored setting. The other closes the backend so
 * the update fails, then waits for the switch to turn back off.
 */
package net.zallerel.driver.app.ui.main.fragment.setting

import account.repository.async.AccountRepository
import android.os.Looper
import app.prefs.PrefsStore
import app.prefs2.SharedPrefsAppPreferences
import app.usecase.CoroutineAccountRepoProvider
import app.usecase.GetAddonSettingUseCase
import app.usecase.GetServiceSettingUseCase
import app.usecase.SetAutoAcceptUseCase
import app.usecase.SetStopAcceptUseCase
import kotlinx.coroutines.runBlocking
import net.zallerel.driver.app.ui.adapters.SwitchViewItem
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.api
import net.zallerel.driver.base.api.account.AccountApi
import net.zallerel.driver.base.api.account.request.CreateUserRequest
import net.zallerel.driver.base.api.auth.AuthApi
import net.zallerel.driver.base.api.auth.request.ConfirmOtpRequest
import net.zallerel.driver.base.api.auth.request.OtpRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SettingViewModelTest {
    private val backend = Backend().start()
    /**
     * The token is null until signedInModel assigns it, and the clients read it through their `{
     * token }` lambdas at call time.
     */
    private var token: String? = null

    @After
    fun stop() = backend.close()

    @Test
    fun settingsListTheAutoAcceptSwitchAndTurningItOnReachesTheBackend() {
        val model = signedInModel()
        val autoAccept = waitFor { model.viewItemListDisplay.value?.filterIsInstance<SwitchViewItem>()?.find { it.type == SwitchViewItem.Type.AUTO_ACCEPT } }
        assertEquals("Auto accept", autoAccept.description)
        // A newly created account starts with auto-accept off.
        assertEquals(false, autoAccept.isChecked)

        // A copy carries the requested state, leaving the shown item as it was.
        model.updateSettingStatus(autoAccept.copy(isChecked = true))
        // takeIf returns non-null only once the backend's stored auto_accept is true. Until then
        // waitFor keeps polling, and it fails with "timed out" if that never happens.
        waitFor { backend.drivers.getValue("0907654321").setting["auto_accept"].takeIf { it == true } }
    }

    /** The switch row flips at once (the adapter sets it); a failed update puts the shown switch back. */
    @Test
    fun aFailedUpdatePutsTheSwitchBack() {
        val model = signedInModel()
        fun shown() = model.viewItemListDisplay.value?.filterIsInstance<SwitchViewItem>()?.find { it.type == SwitchViewItem.Type.AUTO_ACCEPT }
        val autoAccept = waitFor { shown() }
        // The shown item is changed in place, as the adapter does when the row is tapped.
        autoAccept.isChecked = true
        // Closing the backend makes the following update request fail.
        backend.close()
        model.updateSettingStatus(autoAccept)
        // This passes only when the shown item is unchecked again after the failure.
        waitFor { shown()?.takeIf { !it.isChecked } }
    }

    private fun signedInModel(): SettingViewModel {
        val prefs = SharedPrefsAppPreferences(PrefsStore(RuntimeEnvironment.getApplication()))
        val accounts = AccountRepository(backend.api(AccountApi::class.java) { token }, prefs)
        runBlocking {
            val auth = backend.api(AuthApi::class.java)
            auth.requestOtp("driver_app", "android", OtpRequest("0907654321", "sms"))
            token = auth.confirmOtp("driver_app", "android", ConfirmOtpRequest("0907654321", backend.otps.getValue("0907654321").first)).data.access_token
            backend.api(AccountApi::class.java) { token }.createUserAccount(CreateUserRequest("Driver", "0907654321", "VN", "+84", "d@example.org"))
        }
        val model = SettingViewModel(GetAddonSettingUseCase(accounts), GetServiceSettingUseCase(accounts),
            CoroutineAccountRepoProvider(accounts), SetAutoAcceptUseCase(accounts), SetStopAcceptUseCase(accounts))
        // The observer is added before textMap is set, so the list recomputes with the description
        // text.
        model.viewItemListDisplay.observeForever { }
        model.textMap.value = mapOf("home_autoaccept_btn" to "Auto accept")
        return model
    }

    /** Runs the main looper until [value] gives non-null (coroutines on IO finish meanwhile). */
    private fun <T : Any> waitFor(value: () -> T?): T {
        // The wait is 300 rounds, each advancing the looper 50 ms and sleeping 20 ms in real time.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}
