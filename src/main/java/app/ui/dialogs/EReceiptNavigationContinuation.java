/*
 * Resume object for ReceiptDeepLinkHandler.handleDeepLink. When resumed, it stores the incoming
 * value in result and sets label's high bit. It then re-enters handleDeepLink with nulls for the
 * first three arguments and itself as the last.
 */
package app.ui.dialogs;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

@gl.e_2(c = "net.zallerel.driver.app.ui.common.notify_e_receipt.EReceiptNavigationDeepLink", f = "EReceiptDialogFragment.kt", l = {131, 133}, m = "navigation")
public final class EReceiptNavigationContinuation extends gl.c_2 {
    public Object result;
    public int label;
    public final ReceiptDeepLinkHandler owner;
    // These fields are for handleDeepLink to fill; nothing in this class reads them.
    public ReceiptDeepLinkHandler deepLinkHandler;
    public ComponentActivity activity;
    public Bundle bundle;

    public EReceiptNavigationContinuation(ReceiptDeepLinkHandler receiptDeepLinkHandler, gl.c_2 continuation) {
        super(continuation);
        this.owner = receiptDeepLinkHandler;
    }

    @Override
    public final Object i(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleDeepLink(null, null, null, this);
    }
}
