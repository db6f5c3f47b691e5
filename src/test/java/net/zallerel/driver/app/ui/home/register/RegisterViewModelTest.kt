package net.zallerel.driver.app.ui.home.register

import account.repository.async.AccountRepository
import app.core.queue.Resource
import app.home.register.CreateAccountCoroutine
import app.prefs.PrefsStore
import app.prefs2.SharedPrefsAppPreferences
import app.usecase.AccountService
import kotlinx.coroutines.runBlocking
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.api
import net.zallerel.driver.base.api.account.AccountApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RegisterViewModelTest {
    private val backend = Backend().start()

    @After
    fun stop() = backend.close()

    @Test
    fun signUpCreatesTheDriversAccount() = runBlocking<Unit> {
        val prefs = SharedPrefsAppPreferences(PrefsStore(RuntimeEnvironment.getApplication()))
        val driver = Backend.Driver("D1", "+84912345678").also { backend.drivers[it.phone] = it; backend.tokens["t1"] = it }
        prefs.accessToken = "t1"
        val model = RegisterViewModel(prefs, AccountService(AccountRepository(backend.api(AccountApi::class.java) { prefs.accessToken }, prefs)))
        model.name.value = "Driver"
        model.step.value = RegisterViewModel.Step.EMAIL
        model.email.value = "driver@example.org"

        CreateAccountCoroutine(model, "84", "912345678", "VNM")()
        assertTrue(model.accountResult.value is Resource.Success)
        assertEquals("ACTIVE", driver.profile?.get("status"))
    }
}
