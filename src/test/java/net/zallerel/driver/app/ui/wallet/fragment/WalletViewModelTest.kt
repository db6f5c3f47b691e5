package net.zallerel.driver.app.ui.wallet.fragment

import android.os.Looper
import app.prefs.PrefsStore
import app.prefs2.SharedPrefsAppPreferences
import app.wallet.WalletRepositoryImpl
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.api
import net.zallerel.driver.backend.money
import net.zallerel.driver.base.api.wallet.WalletApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import usecase.GetCurrentBalanceAsyncUseCase
import usecase.GetCurrentBalanceUseCase

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WalletViewModelTest {
    private val backend = Backend().start()

    @After
    fun stop() = backend.close()

    @Test
    fun balanceIsShownAndRefreshed() {
        val driver = Backend.Driver("D1", "0901234567").apply { balance = 150000.0 }
        backend.tokens["T1"] = driver
        val prefs = SharedPrefsAppPreferences(PrefsStore(RuntimeEnvironment.getApplication()))
        val repository = WalletRepositoryImpl(backend.api(WalletApi::class.java) { "T1" }, prefs)
        val model = WalletViewModel(GetCurrentBalanceUseCase(repository), GetCurrentBalanceAsyncUseCase(repository))
        model.textMap.value = mapOf("wallet_title" to "Balance")
        model.balanceInfo.observeForever {}
        fun shown(value: String): WalletViewModel.BalanceInfo? {
            val deadline = System.currentTimeMillis() + 5000
            while (model.balanceInfo.value?.balanceValue != value && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            return model.balanceInfo.value
        }
        assertEquals(WalletViewModel.BalanceInfo("Balance", money(150000.0)), shown(money(150000.0)))

        // The wallet screen refreshes on resume and on the wallet broadcast.
        driver.balance = 90000.0
        model.refresh()
        assertEquals(money(90000.0), shown(money(90000.0))?.balanceValue)
    }
}
