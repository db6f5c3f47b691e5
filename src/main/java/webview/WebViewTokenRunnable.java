/*
 * For type 0 it sends the stored access token and then the language to the page through two bridge
 * calls, each with a JsResultCallback. It then tells WebActivity that the page has finished. For
 * any other type it treats view and activity as a camera state callback and its session.
 */
package webview;

import android.hardware.camera2.CameraCaptureSession;
import android.webkit.WebView;

import net.zallerel.driver.app.ui.webview.WebActivity;

import app.prefs2.AppPreferences;

// Case 0 passes the token and language to the web page; any other type forwards a configured camera session.
public final class WebViewTokenRunnable implements Runnable {
    /**
     * Picks the branch: 0 expects a WebView and a WebActivity, and any other value expects a
     * StateCallback and a CameraCaptureSession.
     */
    public final int type;
    public final Object view;
    public final Object activity;

    public WebViewTokenRunnable(Object view, int type, Object activity) {
        this.type = type;
        this.view = view;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                WebView webView = (WebView) view;
                WebActivity webActivity = (WebActivity) activity;
                StringBuilder tokenBuilder = new StringBuilder("window.DriverIncomesJavaScriptBridge.getToken(\"");
                AppPreferences tokenPrefs = webActivity.authSharedPrefs;
                // The token is wrapped in double quotes inside the call; for example, token abc
                // gives getToken("abc").
                webView.evaluateJavascript(tokenBuilder.append(tokenPrefs.getAccessToken()).append("\")").toString(),
                        new JsResultCallback());
                StringBuilder languageBuilder = new StringBuilder("window.DriverIncomesJavaScriptBridge.getLanguage(\"");
                AppPreferences languagePrefs = webActivity.authSharedPrefs;
                webView.evaluateJavascript(languageBuilder.append(languagePrefs.getLanguage()).append("\")").toString(),
                        new JsResultCallback());
                // Called after both scripts are queued. evaluateJavascript is asynchronous, so
                // their results may arrive after this call.
                webActivity.onPageFinished();
                return;
            }
            default:
                ((CameraCaptureSession.StateCallback) view).onConfigured((CameraCaptureSession) activity);
                return;
        }
    }
}
