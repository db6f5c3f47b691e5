/*
 * Callback for evaluateJavascript results, which arrive as a string.
 */
package webview;

import android.webkit.ValueCallback;

import net.zallerel.driver.app.ui.webview.WebActivity;

public final class JsResultCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object value) {
        String result = (String) value;
    }
}
