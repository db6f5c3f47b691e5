/*
 * Drives a web view's loading indicator and returns into the app when a page reaches the app's own
 * URL scheme. Page starts and every intercepted navigation turn the view model's loading flag on.
 * Page finishes turn it off, except on the card verification page. A finished URL containing the
 * app-scheme marker also navigates to history. An intercepted app-scheme link refreshes the
 * wallet, pops back to the wallet screen and then opens history. Load and HTTP errors are ignored.
 */
package openweb;

import kotlin.Unit;
import kotlin.ResultKt;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.ObservableField;

import app.ui.binding3.AbstractOpenWebBinding;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.text.StringsKt;

import net.zallerel.driver.app.ui.wallet.fragment.WalletViewModel;
import net.zallerel.driver.app.ui.wallet.fragment.open_web.OpenWebViewFragment;
import net.zallerel.driver.app.ui.wallet.fragment.open_web.OpenWebViewModel;

import app.resources2.ResourceIds;

public final class OpenWebViewClient extends WebViewClient {
    /** Cleared by the web screen on each language change. */
    public static boolean isShowToast;
    /**
     * Used as the navigation origin and as the source of the wallet view model.
     */
    public final OpenWebViewFragment fragment;
    /**
     * Binding whose view model carries the loading flag; every update is skipped while the view
     * model or its flag is null.
     */
    public final AbstractOpenWebBinding host;

    public OpenWebViewClient(AbstractOpenWebBinding binding, OpenWebViewFragment fragment) {
        super();
        this.host = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        AbstractOpenWebBinding abstractOpenWebBinding = this.host;
        // A null URL skips both special cases and falls through to clearing the loading flag.
        if (str != null) {
            // This check runs before the verification-page check, so a URL matching both markers
            // is handled as a return to the app. Matching is case-sensitive.
            if (StringsKt.contains(str, "sampleapp://onepay", false)) {
                OpenWebViewModel viewModel = abstractOpenWebBinding.viewModel;
                if (viewModel != null) {
                    ObservableField<Boolean> loading = viewModel.isLoading();
                    if (loading != null) {
                        loading.set(Boolean.FALSE);
                    }
                }
                // This branch does not return, so after navigating it reaches the common tail
                // below, which clears the flag a second time.
                NavHostFragment.findNavController(this.fragment).navigate(ResourceIds.goToHistory, null, null);
            } else if (StringsKt.contains(str, "https://mtf.onepay.vn/vpcpay/cardinal.op", false)) {
                // The card verification page keeps the loading indicator on.
                OpenWebViewModel viewModel2 = abstractOpenWebBinding.viewModel;
                // Every path in this branch returns, so the common tail cannot switch the flag
                // back off.
                if (viewModel2 != null) {
                    ObservableField<Boolean> loading2 = viewModel2.isLoading();
                    if (loading2 != null) {
                        loading2.set(Boolean.TRUE);
                        return;
                    }
                    return;
                }
                return;
            }
        }
        // Reached for a null URL, for any ordinary page, and after the app-scheme redirect above.
        OpenWebViewModel viewModel3 = abstractOpenWebBinding.viewModel;
        if (viewModel3 != null) {
            ObservableField<Boolean> loading3 = viewModel3.isLoading();
            if (loading3 != null) {
                loading3.set(Boolean.FALSE);
            }
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        // Every page start shows the indicator; onPageFinished decides whether to hide it.
        OpenWebViewModel viewModel = this.host.viewModel;
        if (viewModel != null) {
            ObservableField<Boolean> loading = viewModel.isLoading();
            if (loading != null) {
                loading.set(Boolean.TRUE);
            }
        }
    }

    /**
     * Load errors are ignored, so the indicator keeps whatever state the last start or finish gave
     * it.
     */
    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
    }

    /**
     * HTTP error responses are ignored in the same way.
     */
    @Override
    public final void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // Raises the loading flag before deciding, for app-scheme links and ordinary URLs alike.
        OpenWebViewFragment openWebViewFragment = this.fragment;
        AbstractOpenWebBinding abstractOpenWebBinding = this.host;
        OpenWebViewModel viewModel = abstractOpenWebBinding.viewModel;
        if (viewModel != null) {
            ObservableField<Boolean> loading = viewModel.isLoading();
            if (loading != null) {
                loading.set(Boolean.TRUE);
            }
        }
        boolean z = false;
        // A link into the app's own scheme: refresh the wallet, return to it and open the history.
        if (StringsKt.startsWith(String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null), "sampleapp://", false)) {
            // Any failure from the refresh or the navigation is caught and discarded, so the
            // method still returns a result.
            try {
                openWebViewFragment.getWalletViewModel().refresh();
                NavHostFragment.findNavController(openWebViewFragment).popBackStack(ResourceIds.walletFragment, false);
                NavHostFragment.findNavController(openWebViewFragment).navigate(ResourceIds.goToHistory, null, null);
                Unit unit = Unit.INSTANCE;
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
            // The result is the inverse of the base answer. The base WebViewClient returns false,
            // so app-scheme links are reported as handled and the web view does not load them.
            boolean shouldOverrideUrlLoading = super.shouldOverrideUrlLoading(webView, webResourceRequest);
            if (!shouldOverrideUrlLoading) {
                z = true;
            }
            return z;
        }
        // Other URLs use the base result, which lets the web view load them itself.
        boolean shouldOverrideUrlLoading2 = super.shouldOverrideUrlLoading(webView, webResourceRequest);
        return shouldOverrideUrlLoading2;
    }
}
