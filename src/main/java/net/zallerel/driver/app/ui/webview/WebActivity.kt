/*
 * Hosts a web page inside a WebView and lets the page and the app talk to each other. init reads
 * the intent extras to set up the header, insets and clients, and then loads the URL after filling
 * in any token. WebViewClient routes navigation: a few special URLs become app actions, and every
 * other URL loads in the WebView. The page calls back through the GSMMessageHandler JavaScript
 * object, and photo results from fragments are sent back to the page. Subclasses extend this
 * through the open init, onMessage and onPageFinished members.
 */
package net.zallerel.driver.app.ui.webview

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import webview.WebViewTokenRunnable
import webview.SendImageToWebViewCoroutine
import app.ui4.exceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding3.WebBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.zallerel.driver.app.utils.GalleryUtils
import net.zallerel.driver.base.ui.BaseActivity
import net.zallerel.driver.base.ui.ErrorHandler
import app.prefs2.AppPreferences
import net.zallerel.driver.app.R
import app.display.makeActivityBarsTransparent
import app.ui4.AndroidUtils
import app.ui4.PhoneIntents
import app.ui4.collectWithLifecycle
import extensions.nullIfBlank
import app.ui.view.setDebouncedClickListener
import app.ui.view.setVisibleOrGone

@SuppressLint("SetJavaScriptEnabled")
@AndroidEntryPoint
open class WebActivity : Hilt_WebActivity<WebBinding>() {

    companion object {
        const val ON_BACK = "on-back"
        const val ON_SHARE = "on-share"
        const val PARAM_TITLE = "PARAM_TITLE"
        const val PARAM_HIDE_HEADER = "PARAM_HIDE_HEADER"
        const val PARAM_NEED_TOKEN = "PARAM_NEED_TOKEN"
        const val PARAM_URL = "PARAM_URL"
    }

    /**
     * Shows page load progress in the bar, and falls back to the page title when the header has no
     * text.
     */
    class ProgressChromeClient(private val binding: WebBinding) : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, progress: Int) {
            // The bar shows while progress is below 100 and hides at 100, so a value of 40 shows
            // it and 100 hides it.
            val isShowProgress = progress < 100
            binding.progressBar.setVisibleOrGone(isShowProgress)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.progressBar.setProgress(progress, true)
            } else {
                binding.progressBar.progress = progress
            }
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            // Sets the page title only when the header is blank, so a title passed in the "TITLE"
            // extra is never overwritten.
            if (binding.includeToolbar.tvHeader.text.isNullOrBlank())
                binding.includeToolbar.tvHeader.text = title
        }
    }

    @Inject
    lateinit var authSharedPrefs: AppPreferences

    val vm: WebViewModel by viewModels()

    override val layoutId = R.layout.activity_web_view

    override fun createViewModel(): ViewModel {
        return vm
    }

    override fun init() {
        // This assumes the base class has already created the binding when it calls init; a null
        // binding throws here.
        val binding = this.binding!!

        supportFragmentManager.setFragmentResultListener("IMAGE_PATH_KEY", this) { _, bundle ->
            sendImageToWebView(bundle.getString("IMAGE_PATH") ?: "", bundle.getString("IMAGE_PATH_DATA") ?: "undefined")
        }

        // Applies the top and bottom values as root padding and keeps the side padding, so content
        // clears the bars that onCreate makes transparent.
        binding.root.collectWithLifecycle(this) { top, bottom ->
            binding.root.setPadding(
                binding.root.paddingLeft,
                top,
                binding.root.paddingRight,
                bottom
            )
        }

        intent.getStringExtra("TITLE")?.let {
            binding.includeToolbar.tvHeader.text = it
        }

        binding.includeToolbar.root.isGone = intent.getBooleanExtra(PARAM_HIDE_HEADER, false)
        binding.includeToolbar.ivBack.setDebouncedClickListener {
            finish()
        }

        val client = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // The runnable is posted one second after every page that finishes loading, not
                // only the first, and only when the token flag is set.
                if (intent.getBooleanExtra(PARAM_NEED_TOKEN, false))
                    view.postDelayed(
                        WebViewTokenRunnable(
                            view,
                            0, this@WebActivity
                        ), 1000
                    )
            }

            // The branches are checked in order, and returning true stops the WebView from loading
            // the URL. For example, a URL ending in "on-back" closes the screen even if it also
            // contains "on-share". A null request becomes the text "null" and falls through to
            // false.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val url = request?.url
                return when {
                    url.toString().endsWith(ON_BACK) -> {
                        finish()
                        true
                    }
                    url.toString().contains(ON_SHARE) -> {
                        AndroidUtils.shareText(this@WebActivity, url.toString())
                        true
                    }
                    url.toString().contains("driver-quest/support?phone=") -> {
                        // For "…driver-quest/support?phone=123" this opens the dialer with "123".
                        // The URL is handled even when the phone parameter is missing.
                        url?.getQueryParameter("phone")?.let {
                            startActivity(PhoneIntents.buildDialIntent(it))
                        }
                        true
                    }
                    url?.toString()?.startsWith("examplecab") ?: false -> {
                        if (url != null) {
                            val newUrl = url.toString().replaceFirst("examplecab", "https")
                            val intent = Intent()
                            intent.action = Intent.ACTION_VIEW
                            intent.data = Uri.parse(newUrl)
                            startActivity(intent)
                        }
                        true
                    }
                    else -> {
                        false
                    }
                }
            }

        }

        val chromeClient: ProgressChromeClient = ProgressChromeClient(
            binding
        )
        binding.webView.apply {
            webViewClient = client
            webChromeClient = chromeClient
            // JavaScript must be enabled for the page to reach the GSMMessageHandler interface.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            clearCache(true)
            overScrollMode = View.OVER_SCROLL_NEVER
        }
        binding.webView.addJavascriptInterface(this, "GSMMessageHandler")

        when (val url = intent.getStringExtra(PARAM_URL)?.nullIfBlank()) {
            // When the URL extra is null or blank, nothing is loaded.
            null -> return
            else -> {
                // Fills in the access token when the page asks for it
                val finalUrl = if (intent.getBooleanExtra(PARAM_NEED_TOKEN, false))
                    // The replacement ignores case and covers every occurrence, so "?t={token}"
                    // and "?t={TOKEN}" both get the stored access token.
                    url.replace("{token}", authSharedPrefs.accessToken, true)
                else
                    url
                val loadUrl = if (finalUrl.startsWith("exampleapp://"))
                    finalUrl.replace("exampleapp://", "")
                else finalUrl
                binding.webView.loadUrl(loadUrl)
            }

        }

    }

    /** Hands the page the uploaded photo's key with the photo's own data: where and when it was taken, and the camera. */
    fun sendImageToWebView(filePath: String, key: String) {
        // The coroutine object is cast to the suspend block type so it can be given to launch.
        // Failures go to exceptionHandler.
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(exceptionHandler + Dispatchers.Main, block = SendImageToWebViewCoroutine(filePath, key, this, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * This does nothing by default, and subclasses override it for work after a page loads.
     */
    open fun onPageFinished() {

    }

    /**
     * The bars are made transparent before super.onCreate. The method is final so that subclasses
     * cannot change this order.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        makeActivityBarsTransparent()
        super.onCreate(savedInstanceState)
    }

    fun saveImage(imageBitmap: Bitmap, title: String) {
        GalleryUtils.insertImage(contentResolver, imageBitmap, title, title)
        showMessage("Save success")
    }

    // For JS to talk to Activity
    // Access Function of JS
    // window.GSMMessageHandler.onMessage("doing")
    @JavascriptInterface
    open fun onMessage(event: String?) {
        // A null message from the page is ignored.
        event ?: return
        // JavaScript interface calls arrive off the main thread. Launching in lifecycleScope runs
        // the handler on the main thread and cancels it when the activity is destroyed.
        lifecycleScope.launch {
            HandleEventJob(this@WebActivity).run(event)
        }
    }

    /**
     * This is the JSON message shape sent by the page. All fields are nullable, and the JSON key
     * "URL" maps to url.
     */
    @JsonClass(generateAdapter = true)
    data class EventData(
        @Json(name = "URL")
        val url: String?,
        @Json(name = "eventName")
        val eventName: String?,
        @Json(name = "id")
        val id: String?
    )
}
