package net.zallerel.driver.app.ui.webview

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.test.platform.app.InstrumentationRegistry
import app.deeplink4.sendDeeplink
import history.HistoryNavigationDeepLink
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.started
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.backend.Backend
import okhttp3.OkHttpClient
import java.time.Duration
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
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView

/**
 * A signed-in driver follows the link to a web item of the remote config ("sampledriver://any_url?url_key=..."): the
 * web screen loads the stand-in's page with the stored token filled in, hands the page the token and language once it
 * has loaded, and closes when the page asks it to through its bridge. A web link wrapped in the app's scheme opens
 * the web screen on the page it wraps.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class, WebJobTest.Scripts::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class WebJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    /** Robolectric's WebView keeps only the last script it was given: this one keeps them all. */
    @Implements(WebView::class)
    class Scripts : ShadowWebView() {
        @Implementation
        override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) { run += script; super.evaluateJavascript(script, callback) }
        companion object { val run = mutableListOf<String>() }
    }

    @After
    fun stop() = backend.close()

    @Test
    fun driverOpensWebItemAndPageGetsTokenAndLanguage() {
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        app.authSharedPrefs.setLanguage("vi")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = JobStart.openMain()
        waitFor { main.nearbyItems.takeIf { it.isNotEmpty() } }

        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main,
            Intent(Intent.ACTION_VIEW, Uri.parse("sampledriver://any_url?url_key=driver_income")))
        val web = Robolectric.buildActivity(WebActivity::class.java, started(WebActivity::class.java)).setup().get()
        // The item's title, which the link sends as TITLE, heads the page.
        assertEquals("Income", web.binding!!.includeToolbar.tvHeader.text.toString())
        val webView = web.binding!!.webView
        val page = shadowOf(webView).lastLoadedUrl
        assertEquals(backend.url + "web/driver-income?token=" + app.authSharedPrefs.accessToken, page)
        // What the WebView fetches: the stand-in's page for the driver the token names.
        val html = OkHttpClient().newCall(Request.Builder().url(page).build()).execute().use { it.body.string() }
        assertTrue(html, html.contains(driver.phone))

        shadowOf(webView).webViewClient.onPageFinished(webView, page)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor { Scripts.run.takeIf { it.size >= 2 } }
        assertEquals(listOf("window.DriverIncomesJavaScriptBridge.getToken(\"${app.authSharedPrefs.accessToken}\")",
            "window.DriverIncomesJavaScriptBridge.getLanguage(\"vi\")"), Scripts.run)

        // The page's close button: GSMMessageHandler.onMessage(JSON.stringify({eventName:"closeWebView"})).
        (shadowOf(webView).getJavascriptInterface("GSMMessageHandler") as WebActivity).onMessage("{\"eventName\":\"closeWebView\"}")
        waitFor { web.isFinishing.takeIf { it } }

        // A web link wrapped in the app's scheme, as the router's web handler takes it, loads the page it wraps.
        val appScheme = Uri.parse(HistoryNavigationDeepLink().deepLink).scheme
        sendDeeplink("$appScheme://" + backend.url + "web/driver-income", null)
        val wrapped = Robolectric.buildActivity(WebActivity::class.java, started(WebActivity::class.java)).setup().get()
        assertEquals(backend.url + "web/driver-income", shadowOf(wrapped.binding!!.webView).lastLoadedUrl)
    }
}
