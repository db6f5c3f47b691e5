package net.zallerel.driver.app.ui.wallet

import android.Manifest
import android.content.ClipboardManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.deeplink4.sendDeeplink
import app.ui.binding3.RecyclerBaseBinding
import app.wallet.deeplink.WalletDeepLinkHandler
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.started
import net.zallerel.driver.app.JobStart.texts
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.wallet.fragment.WalletFragment
import net.zallerel.driver.app.ui.wallet.fragment.detail_method.DetailMethodFragment
import net.zallerel.driver.app.ui.wallet.fragment.history.WalletHistoryFragment
import net.zallerel.driver.app.ui.wallet.fragment.open_web.OpenWebViewFragment
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.money
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import selectmethod.SelectMethodFragment

/**
 * A driver tops the wallet up: picks the top-up, a payment method and an amount, pays on the payment page the backend
 * gives, and its return link opens the history with the top-up; the wallet then shows the new balance. By bank transfer,
 * the driver picks his virtual account and copies its number.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class TopUpJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    private lateinit var wallet: FragmentActivity
    private fun <T> shown(type: Class<T>) = wallet.supportFragmentManager.primaryNavigationFragment?.childFragmentManager
        ?.fragments?.filterIsInstance(type)?.firstOrNull()

    /** A signed-in driver opens the wallet's top-up and picks [method] on the method sheet: the top-up's detail screen. */
    private fun topUpWith(method: String): Pair<Backend.Driver, RecyclerBaseBinding> {
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        backend.translations.values.forEach { it += mapOf("wallet_topup_title" to "Top up", "wallet_paymentmethods_btn" to "Confirm") }
        shadowOf(JobStart.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        JobStart.openMain()

        sendDeeplink(WalletDeepLinkHandler().deepLink, null)
        wallet = Robolectric.buildActivity(WalletActivity::class.java, started(WalletActivity::class.java)).setup().get() as FragmentActivity
        val services = wallet.findViewById<RecyclerView>(R.id.recycler_view)
        JobStart.click(waitFor { rows(services).firstOrNull { "Top up" in texts(it) } })
        // The method sheet: pick a method, then confirm on its action bar.
        val sheet = waitFor { shown(SelectMethodFragment::class.java)?.binding }
        JobStart.click(waitFor { rows(sheet.recyclerView).firstOrNull { method in texts(it) && JobStart.tappable(it) } })
        waitFor { shown(SelectMethodFragment::class.java)?.bindingAction?.acceptText?.takeIf { it.text == "Confirm" && it.isSelected } }
        JobStart.click(waitFor { shown(SelectMethodFragment::class.java)?.dialog?.findViewById<View>(R.id.v_accept) })
        return driver to waitFor { shown(DetailMethodFragment::class.java)?.binding }
    }

    @Test
    fun driverTopsUpThroughThePaymentPage() {
        val (driver, detail) = topUpWith("Cash")
        waitFor { rows(detail.recyclerView).firstNotNullOfOrNull { it.findViewById<EditText>(R.id.edt_input) } }.setText("50000")
        JobStart.click(waitFor { detail.headerBinding.acceptView.takeIf { it.isClickable && it.isSelected } })

        // The payment page opens in the web view; paying there (as its browser would) answers with the return link.
        val web = waitFor { shown(OpenWebViewFragment::class.java)?.view?.findViewById<WebView>(R.id.web_view_add_payment) }
        val http = OkHttpClient()
        val page = http.newCall(Request.Builder().url(waitFor { shadowOf(web).lastLoadedUrl }).build()).execute().body.string()
        val action = Regex("action='([^']+)'").find(page)!!.groupValues[1]
        val paid = http.newCall(Request.Builder().url(action).post(FormBody.Builder().build()).build()).execute().body.string()
        val link = Uri.parse(Regex("href='([^']+)'").find(paid)!!.groupValues[1])
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = link
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        waitFor { shown(WalletHistoryFragment::class.java)?.view?.let { texts(it) }?.takeIf { "+" + money(50_000.0) in it } }
        assertEquals(50_000.0, driver.balance, 0.0)
        // Back on the wallet, the balance is the new one.
        wallet.onBackPressedDispatcher.onBackPressed()
        waitFor { shown(WalletFragment::class.java)?.view?.let { texts(it) }?.takeIf { money(50_000.0) in it } }
    }

    /**
     * A top-up by bank transfer: with the driver's virtual account picked (under its bank's name), the detail shows the
     * account instead of an amount, and the copy icon of its number row puts the number on the clipboard.
     */
    @Test
    fun driverCopiesHisVirtualAccountNumber() {
        val (_, detail) = topUpWith("Example Bank")
        fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { (0 until it.childCount).flatMap { i -> views(it.getChildAt(i)) } } ?: emptyList())
        val copy = waitFor { views(detail.recyclerView).firstOrNull { it.id == R.id.iv_action && it.isShown } }
        JobStart.click(copy)
        val number = (copy.parent as View).findViewById<TextView>(R.id.tv_value).text.toString()
        assertTrue(number.isNotBlank())
        assertEquals(number, JobStart.app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
    }
}
