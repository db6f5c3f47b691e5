/*
 * Handles top-up results for DetailMethodFragment that arrive wrapped in an Event; when consume()
 * returns null, nothing happens. On success, with a client whose viewType is "webview" and whose
 * html is not blank, it navigates to goToWebView with the html and a payment id. On error it shows
 * the throwable through ErrorHandler. Any other Resource subtype, or a success that fails these
 * checks, is ignored.
 */
package app.ui.callbacks3;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import app.core.queue.Resource;
import app.resources2.ResourceIds;
import app.ui4.Event;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import net.zallerel.driver.app.ui.wallet.fragment.detail_method.DetailMethodFragment;
import net.zallerel.driver.app.ui.wallet.fragment.detail_method.DetailMethodViewModel;
import net.zallerel.driver.base.entity.Client;
import net.zallerel.driver.base.entity.PaymentMethodResponse;
import net.zallerel.driver.base.entity.TopUpResponse;
import net.zallerel.driver.base.ui.ErrorHandler;
import kotlin.text.StringsKt;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;

public final class TopUpResultHandler extends Lambda implements Function1 {
    /**
     * Supplies the current paymentMethod for the id; the fallback title is read through the
     * fragment's view model instead.
     */
    public final DetailMethodViewModel $this_with;
    public final DetailMethodFragment this$0;

    public TopUpResultHandler(DetailMethodViewModel detailMethodViewModel, DetailMethodFragment detailMethodFragment) {
        super(1);
        this.$this_with = detailMethodViewModel;
        this.this$0 = detailMethodFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Resource resource = (Resource) ((Event) obj).consume();
        if (resource != null) {
            DetailMethodFragment detailMethodFragment = this.this$0;
            if (resource instanceof Resource.Success) {
                Client client = ((TopUpResponse) ((Resource.Success) resource).data).client;
                if (client != null && Intrinsics.areEqual(client.viewType, "webview")) {
                    String html = client.html;
                    // isBlank treats whitespace-only html like null, so html of "  " also skips
                    // navigation.
                    if (!(html == null || StringsKt.isBlank(html))) {
                        PaymentMethodResponse currentValue = this.$this_with.paymentMethod.getValue();
                        // The payment id falls back from the current method's id to the titleInfo
                        // value and then to "", so the bundle never holds null.
                        String paymentId = currentValue != null ? currentValue.getId() : null;
                        if (paymentId == null) {
                            paymentId = (String) detailMethodFragment.getViewModel().titleInfo.getValue();
                            if (paymentId == null) {
                                paymentId = "";
                            }
                        }
                        // The html string itself goes under the URL key, alongside the resolved
                        // payment id.
                        Bundle bundleOf2 = BundleKt.bundleOf(
                                new Pair("PARAM_KEY_URL_REQUEST", html),
                                new Pair("PARAM_KEY_PAYMENT_ID_REQUEST", paymentId)
                        );
                        NavHostFragment.findNavController(detailMethodFragment)
                                .navigate(ResourceIds.goToWebView, bundleOf2, null);
                    }
                }
            }
            if (resource instanceof Resource.Error) {
                ErrorHandler.DefaultImpls.showException(detailMethodFragment, ((Resource.Error) resource).throwable);
            }
        }
        return Unit.INSTANCE;
    }
}
