/*
 * Routes every link the web view would open into the app's deeplink handling instead of loading
 * it.
 */
package notifications;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.deeplink4.NavigationViewKt;
import kotlin.jvm.internal.Intrinsics;


public final class DetailWebViewClient extends WebViewClient {
    @Override
    public final void onPageFinished(WebView webView, String url) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(url, "url");
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        Uri url = request != null ? request.getUrl() : null;
        NavigationViewKt.sendDeeplink(String.valueOf(url), null);
        // Returning true tells the WebView not to load the URL itself; a null request sends the
        // text "null", from String.valueOf.
        return true;
    }
}
