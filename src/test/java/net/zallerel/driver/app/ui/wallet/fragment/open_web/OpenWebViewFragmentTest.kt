package net.zallerel.driver.app.ui.wallet.fragment.open_web

import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.room.Room
import app.prefs.PrefsStore
import app.prefs2.SharedPrefsAppPreferences
import app.wallet.WalletRepositoryImpl
import bank.BankAccountUseCase
import language.LanguageAsyncUseCase
import net.zallerel.driver.app.R
import net.zallerel.driver.app.ui.wallet.WalletGlobalViewModel
import net.zallerel.driver.app.ui.wallet.fragment.WalletViewModel
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.api
import net.zallerel.driver.base.api.wallet.WalletApi
import net.zallerel.driver.base.db.AppDatabase
import openweb.OpenWebViewClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import usecase.GetCurrentBalanceAsyncUseCase
import usecase.GetCurrentBalanceUseCase

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OpenWebViewFragmentTest {
    private val backend = Backend().start()

    @After
    fun stop() = backend.close()

    /** Stands in for the fragment navigator: records the destinations of the wallet graph. */
    @Navigator.Name("fragment")
    class Destinations : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    @Test
    fun returnLinkOfThePaymentPageOpensTheHistory() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val prefs = SharedPrefsAppPreferences(PrefsStore(activity))
        backend.tokens["T1"] = Backend.Driver("D1", "0901234567").apply { balance = 50000.0 }
        val repository = WalletRepositoryImpl(backend.api(WalletApi::class.java) { "T1" }, prefs)
        val texts = Room.inMemoryDatabaseBuilder(activity, AppDatabase::class.java).allowMainThreadQueries().build().getSecondaryDao()
        val wallet = WalletViewModel(GetCurrentBalanceUseCase(repository), GetCurrentBalanceAsyncUseCase(repository))
        val global = WalletGlobalViewModel(LanguageAsyncUseCase(texts, prefs), BankAccountUseCase(repository))
        val models = ViewModelProvider(activity, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = (if (modelClass == WalletViewModel::class.java) wallet else global) as T
        })
        models[WalletViewModel::class.java]; models[WalletGlobalViewModel::class.java]

        val fragment = OpenWebViewFragment().apply {
            arguments = bundleOf("PARAM_KEY_URL_REQUEST" to "${backend.url}pay/TX1", "PARAM_KEY_PAYMENT_ID_REQUEST" to "PM1")
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val nav = NavHostController(activity).apply {
            navigatorProvider.addNavigator(Destinations())
            setGraph(R.xml.wallet_nav_graph)
            navigate(R.id.openWebView)
        }
        Navigation.setViewNavController(fragment.requireView(), nav)
        val page = fragment.requireView().findViewById<WebView>(R.id.web_view_add_payment)
        shadowOf(Looper.getMainLooper()).idle()

        val back = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("sampleapp://onepay?status=success")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        (shadowOf(page).webViewClient as OpenWebViewClient).shouldOverrideUrlLoading(page, back)
        assertEquals(R.id.historyWalletFragment, nav.currentDestination?.id)
        // The payment page left the stack: history sits right above the wallet.
        assertEquals(listOf(R.id.wallet_nav_graph, R.id.walletFragment, R.id.historyWalletFragment), nav.currentBackStack.value.map { it.destination.id })
    }
}
