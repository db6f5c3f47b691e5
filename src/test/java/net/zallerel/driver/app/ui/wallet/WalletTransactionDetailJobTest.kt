package net.zallerel.driver.app.ui.wallet

import android.Manifest
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.deeplink4.sendDeeplink
import app.wallet.deeplink.WalletDeepLinkHandler
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.started
import net.zallerel.driver.app.JobStart.texts
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.wallet.fragment.WalletFragment
import net.zallerel.driver.app.ui.wallet.fragment.detail_transaction.WalletTransactionDetailFragment
import net.zallerel.driver.app.ui.wallet.fragment.history.WalletHistoryFragment
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.money
import net.zallerel.driver.backend.record
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * From the wallet's history the driver taps a transaction: its detail shows what the backend holds for it, reloads
 * when the wallet's push says that transaction changed (a top-up paid on the payment page), and the support button
 * dials the hotline the app keeps.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class WalletTransactionDetailJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun driverOpensATransactionAndCallsTheHotline() {
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        // A top-up still to be paid on the payment page (as the top-up route leaves it).
        val topUp = backend.record(driver, 150_000.0, "TOP_UP", "PM1")
        synchronized(backend) { topUp += mapOf("status" to "PROCESSING", "amount" to 150_000.0); driver.balance = 0.0 }
        backend.translations.values.forEach { it += mapOf("transactiondetail_id_text" to "ID {transaction_id}", "wallet_transactionhistory_title" to "History",
            "transactionhistory_processing_text" to "Processing", "transactionhistory_success_text" to "Paid") }
        // The hotline the support button reads (AppPreferences "HOTLINE": the login screen stores the chosen country's; this sign-in skips that screen).
        app.authSharedPrefs.setHotline("19001234")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        JobStart.openMain()

        sendDeeplink(WalletDeepLinkHandler().deepLink, null)
        val wallet = Robolectric.buildActivity(WalletActivity::class.java, started(WalletActivity::class.java)).setup().get() as FragmentActivity
        fun shownView() = wallet.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.lastOrNull()
        fun rows() = shownView()?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.let { r -> (0 until r.childCount).map { r.getChildAt(it) } }
        // The wallet's history row opens the history, which lists the top-up; tapping it opens its detail.
        JobStart.click(waitFor { (shownView() as? WalletFragment)?.let { rows()?.lastOrNull { "History" in texts(it) } } })
        JobStart.click(waitFor { (shownView() as? WalletHistoryFragment)?.let { rows()?.firstOrNull { "+" + money(150_000.0) in texts(it) } } })
        val detail = waitFor { (shownView() as? WalletTransactionDetailFragment)
            ?.takeIf { it.view?.let(::texts)?.containsAll(listOf("TOP_UP", "ID PM1", "+" + money(150_000.0), "Cash", "Processing")) == true } }
        // Paid on the payment page: the wallet's push for this transaction reloads the open detail.
        OkHttpClient().newCall(Request.Builder().url("${backend.url}wallet/pay/${topUp["id"]}").post(FormBody.Builder().build()).build()).execute().close()
        JobStart.deliver(driver.pushes.last())
        waitFor { detail.view?.let(::texts)?.takeIf { "Paid" in it } }
        JobStart.click(detail.binding!!.tagFlow)
        val dial = waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_DIAL } }
        assertEquals("tel:19001234", dial.dataString)
    }
}
