/*
 * Checks that registerFcm stores the push token on the backend record of the signed-in driver. The
 * driver is set up by calling the auth and account APIs directly: request an OTP, confirm it with
 * the code the backend recorded, create the account, then fetch the profile and save it into the
 * preferences passed to the repository. The session stream is replaced with one that emits
 * nothing.
 */
package app.notification2

import account.repository.async.AccountRepository
import app.prefs.PrefsStore
import app.prefs2.SharedPrefsAppPreferences
import app.remote.sse.SessionProvider
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.api
import net.zallerel.driver.base.api.account.AccountApi
import net.zallerel.driver.base.api.account.request.CreateUserRequest
import net.zallerel.driver.base.api.auth.AuthApi
import net.zallerel.driver.base.api.auth.request.ConfirmOtpRequest
import net.zallerel.driver.base.api.auth.request.OtpRequest
import net.zallerel.driver.base.api.notification.NotificationApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RegisterFcmTest {
    private val backend = Backend().start()

    @After
    fun stop() = backend.close()

    @Test
    fun pushTokenIsRegisteredForTheSignedInDriver() = runBlocking<Unit> {
        val context = RuntimeEnvironment.getApplication()
        val prefs = SharedPrefsAppPreferences(PrefsStore(context))
        val auth = backend.api(AuthApi::class.java)
        auth.requestOtp("driver_app", "android", OtpRequest("0907654321", "sms"))
        // backend.otps maps each phone to its sent code, and first is the code itself. The access
        // token returned here is handed to later API clients through a lambda.
        val token = auth.confirmOtp("driver_app", "android", ConfirmOtpRequest("0907654321", backend.otps.getValue("0907654321").first)).data.access_token
        val accounts = backend.api(AccountApi::class.java) { token }
        accounts.createUserAccount(CreateUserRequest("Driver", "0907654321", "VN", "+84", "d@example.org"))
        // The profile is fetched with the new token and saved into the same preferences object
        // that the notification repository receives.
        prefs.saveUser(AccountRepository(accounts, prefs).getUserProfile())

        // The provider ignores its four arguments and returns an empty flow, so no stream events
        // reach the repository.
        val sse = SessionProvider { _, _, _, _ -> emptyFlow() }
        NotificationRepositoryImpl(context, sse, backend.api(NotificationApi::class.java) { token }, prefs).registerFcm("fcm-token-1")
        // The backend's driver record, looked up by the same phone, must now hold the token that
        // was passed in.
        assertEquals("fcm-token-1", backend.drivers.getValue("0907654321").deviceToken)
    }
}
