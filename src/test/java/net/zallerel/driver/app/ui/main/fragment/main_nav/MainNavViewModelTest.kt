/*
 * Tests MainNavViewModel against an in-process backend with a driver who has signed in. signedIn
 * runs the OTP request and confirmation, stores the token, creates the account, and wires the
 * model with API clients that read the token through a lambda. Each test fills textMap, observes
 * one LiveData and polls with awaitMain until it holds a value. The tests then check the driver's
 * status texts, or the shortcut grid's deep links and labels.
 */
package net.zallerel.driver.app.ui.main.fragment.main_nav

import account.repository.async.AccountRepository
import android.os.Looper
import app.config.usecase.CheckCountryUseCase
import app.prefs.PrefsStore
import app.prefs2.SharedPrefsAppPreferences
import app.promotion.VoucherRepository
import app.rpc.ChannelHolder
import app.usecase.AccountService
import app.usecase.CoroutineAccountRepoProvider
import app.usecase.SetPlaceSettingUseCase
import app.place2.PlaceRepository2
import net.zallerel.driver.base.api.place.PlaceApi
import kotlinx.coroutines.runBlocking
import net.zallerel.driver.app.data.api.ConfigApi
import net.zallerel.driver.app.data.repositories.ConfigRepositoryImpl
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.api
import net.zallerel.driver.base.api.account.AccountApi
import net.zallerel.driver.base.api.account.request.CreateUserRequest
import net.zallerel.driver.base.api.auth.AuthApi
import net.zallerel.driver.base.api.auth.request.ConfirmOtpRequest
import net.zallerel.driver.base.api.auth.request.OtpRequest
import net.zallerel.driver.base.api.promotion.PromotionApi
import net.zallerel.driver.app.ui.main.fragment.main_nav.adapter.MainOptionViewItem
import net.zallerel.driver.base.entity.Setting
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MainNavViewModelTest {
    private val backend = Backend().start()
    /**
     * The token stays null until signedIn assigns it. The `{ token }` lambdas read this field when
     * called, so clients built earlier still send the later token.
     */
    private var token: String? = null
    private val prefs = SharedPrefsAppPreferences(PrefsStore(RuntimeEnvironment.getApplication()))
    /**
     * This is built before sign-in, and the token lambda above is what makes that work.
     */
    private val accounts = AccountRepository(backend.api(AccountApi::class.java) { token }, prefs)

    @After
    fun stop() = backend.close()

    private fun signedIn(): MainNavViewModel {
        runBlocking {
            val auth = backend.api(AuthApi::class.java)
            auth.requestOtp("driver_app", "android", OtpRequest("0907654321", "sms"))
            // confirmOtp must follow requestOtp, because backend.otps has an entry for the number
            // only after the request. Otherwise getValue throws.
            token = auth.confirmOtp("driver_app", "android", ConfirmOtpRequest("0907654321", backend.otps.getValue("0907654321").first)).data.access_token
            // The account is created only after the token is set, so the call is authorised.
            backend.api(AccountApi::class.java) { token }.createUserAccount(CreateUserRequest("Driver", "0907654321", "VN", "+84", "d@example.org"))
        }
        val promotions = backend.api(PromotionApi::class.java) { token }
        val configs = CheckCountryUseCase(ConfigRepositoryImpl(backend.api(ConfigApi::class.java) { token }, prefs))
        return MainNavViewModel(AccountService(accounts), configs, CoroutineAccountRepoProvider(accounts), promotions,
            VoucherRepository(promotions), prefs, ChannelHolder(),
            SetPlaceSettingUseCase(PlaceRepository2(backend.api(PlaceApi::class.java) { token }), accounts))
    }

    /**
     * Pumps up to 200 rounds of 20 ms. On timeout it returns without failing, leaving the caller's
     * assertion or `!!` to report it.
     */
    private fun awaitMain(done: () -> Boolean) {
        repeat(200) {
            // idle() runs only tasks already due and does not move the looper's clock forward.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun homeShowsTheBackendsStatusOfTheDriver() {
        val model = signedIn()
        // The texts are in place before observing, so the status item takes its labels from these
        // keys.
        model.textMap.value = mapOf("home_offline_des" to "You are offline", "home_online_btn" to "Start now")
        model.statusInfo.observeForever { }
        awaitMain { model.statusInfo.value != null }
        val status = model.statusInfo.value!!
        // A freshly created account is reported OFFLINE by the backend.
        assertEquals(Setting.Status.OFFLINE, status.setting)
        assertEquals("You are offline", status.tooltipInfo)
        assertEquals("Start now", status.startNowLabel)
    }

    @Test
    fun shortcutGridComesFromRemoteConfig() {
        val model = signedIn()
        model.textMap.value = mapOf("home_wallet_btn" to "Wallet")
        model.viewItems.observeForever { }
        // Waiting until the first item is a shortcut is stricter than waiting for a non-null list.
        awaitMain { model.viewItems.value?.firstOrNull() is MainOptionViewItem }
        val items = model.viewItems.value!!.map { it as MainOptionViewItem }
        assertEquals(listOf("sampleapp://wallet", "exampleapp://orderHistory"), items.map { it.deepLink })
        // Only the wallet key is in textMap, so the second shortcut's text stays null.
        assertEquals(listOf("Wallet", null), items.map { it.text })
    }
}
