/*
 * Opens WebActivity on the backend's web/quest page through a deep link, then imitates link taps
 * by calling the web view client's shouldOverrideUrlLoading with hand-built requests. A link whose
 * path carries WebActivity.ON_SHARE must start a chooser wrapping an ACTION_SEND intent whose text
 * is the whole link. A link carrying ON_BACK must finish the activity. A share target is
 * registered in the package manager first, so that a text/plain ACTION_SEND resolves to an
 * activity.
 */
package net.zallerel.driver.app.ui.webview

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.webkit.WebResourceRequest
import app.deeplink4.sendDeeplink
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.started
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A web page opened by its link shares through the app's share hook (its address goes to the share sheet) and closes
 * the screen through the back hook.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class WebBackShareJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    /** The page moves to [url], as a tapped link does. */
    private fun follow(web: WebActivity, url: String) = shadowOf(web.binding!!.webView).webViewClient.shouldOverrideUrlLoading(
        web.binding!!.webView, object : WebResourceRequest {
            // The request describes a main-frame, user-gestured GET with no headers, like a plain
            // tap. Only the URL differs between calls.
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })

    @Test
    fun pageSharesItsLinkAndGoesBack() {
        JobStart.prepare()
        JobStart.signIn(backend)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // An app on the device that takes shared text.
        val sharer = ComponentName("com.example.notes", "com.example.notes.Share")
        shadowOf(app.packageManager).addActivityIfNotPresent(sharer)
        // Implicit intents started as activities resolve only to filters with CATEGORY_DEFAULT, so
        // the category is added alongside the action and type.
        shadowOf(app.packageManager).addIntentFilterForActivity(sharer, IntentFilter(Intent.ACTION_SEND).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataType("text/plain") })
        JobStart.openMain()

        sendDeeplink(backend.url + "web/quest", null)
        val web = Robolectric.buildActivity(WebActivity::class.java, started(WebActivity::class.java)).setup().get()
        // The page first loads the deep-linked address unchanged.
        assertEquals(backend.url + "web/quest", shadowOf(web.binding!!.webView).lastLoadedUrl)

        val share = backend.url + "web/quest/" + WebActivity.ON_SHARE + "?id=7"
        follow(web, share)
        val chooser = waitFor { shadowOf(web).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER } }
        // getParcelableExtra(String) is deprecated on newer APIs, hence the suppression.
        @Suppress("DEPRECATION") val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to share, sent.action to sent.getStringExtra(Intent.EXTRA_TEXT))

        follow(web, backend.url + "web/quest/" + WebActivity.ON_BACK)
        // waitFor needs a non-null result, so takeIf maps false to null until the activity is
        // finishing.
        waitFor { web.isFinishing.takeIf { it } }
    }
}
