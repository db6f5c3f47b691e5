/*
 * Opens the same web screen as WebActivity. Both overrides here just call the parent
 * implementation.
 */
package net.zallerel.driver.app.ui.webview

import android.webkit.JavascriptInterface
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
open class WebContributeActivity : Hilt_WebContributeActivity() {
    @JavascriptInterface
    override fun onMessage(event: String?) {
        super.onMessage(event)
    }

    @JavascriptInterface
    override fun init() {
        super.init()
    }
}
