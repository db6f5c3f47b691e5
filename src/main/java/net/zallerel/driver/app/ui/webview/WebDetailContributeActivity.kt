/*
 * On the first page-finished callback, tells the loaded page to show the "myContribution" screen
 * for the request id from the intent, and logs the script to analytics.
 */
package net.zallerel.driver.app.ui.webview

import analytics.tracking.AnalyticsLogger
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.ui4.exceptionHandler

@AndroidEntryPoint
class WebDetailContributeActivity : Hilt_WebDetailContributeActivity() {

    var firstLoad = true

    override fun onPageFinished() {
        if (firstLoad) {
            lifecycleScope.launch(exceptionHandler) {
                // A missing id is sent as the quoted text "undefined", which gives a script such
                // as moveToScreen("myContribution","undefined").
                val requestId = intent.getStringExtra("request_id") ?: "undefined"
                val script =
                    "window.DriverIncomesJavaScriptBridge.moveToScreen(\"myContribution\",\"$requestId\")"
                binding?.webView?.evaluateJavascript(script, null)
                AnalyticsLogger.logAnalytics("Map Contribute Detail", "loads js" to script)
            }
        }
        // The flag is cleared after every call, so only the first call runs the script.
        firstLoad = false
    }
}
