package net.zallerel.driver.app.ui.home.otp

import account.repository.async.AccountRepository
import android.os.Looper
import app.auth.repository.AuthRepositoryImpl
import app.common.AppException
import app.core.queue.Resource
import app.prefs.PrefsStore
import app.prefs2.SharedPrefsAppPreferences
import app.usecase.AccountService
import auth.AuthUseCase
import kotlinx.coroutines.runBlocking
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.api
import net.zallerel.driver.base.api.account.AccountApi
import net.zallerel.driver.base.api.auth.AuthApi
import net.zallerel.driver.base.entity.CountryData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OtpViewModelTest {
    private val backend = Backend().start()

    @After
    fun stop() = backend.close()

    @Test
    fun codeIsSentToTheBackendAndAWrongOneRefused() = runBlocking<Unit> {
        val prefs = SharedPrefsAppPreferences(PrefsStore(RuntimeEnvironment.getApplication()))
        val auth = AuthUseCase(prefs, AuthRepositoryImpl(backend.api(AuthApi::class.java)))
        val model = OtpViewModel(auth, AccountService(AccountRepository(backend.api(AccountApi::class.java) { prefs.accessToken }, prefs)), prefs)
        model.country.value = CountryData(phoneCode = "+84")
        model.phone.value = "912345678"
        auth.requestOtp("+84912345678", "sms")

        model.verifyOtp("000000")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("OTP_INVALID", ((model.accountResult.value as Resource.Error).throwable as AppException).code)

        model.verifyOtp(backend.otps.getValue("+84912345678").first)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(prefs.accessToken.isNullOrBlank())
        // A phone with no driver account yet goes on to registration (code 400001).
        assertEquals("400001", ((model.accountResult.value as Resource.Error).throwable as AppException).code)
    }
}
