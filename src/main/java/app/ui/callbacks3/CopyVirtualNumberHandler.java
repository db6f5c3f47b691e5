/*
 * Handles an item callback for DetailMethodFragment. When the clicked item carries a
 * PaymentMethodResponse, it copies that method's card number to the system clipboard and shows the
 * text stored under "topup_virtualnumbercopy_text" through showErrorMessage. The first argument is
 * never read. Any throwable raised inside the copy step is caught and wrapped by
 * ResultKt.createFailure, and that result is discarded, so such failures do not reach the caller.
 */
package app.ui.callbacks3;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import net.zallerel.driver.app.ui.wallet.fragment.detail_method.DetailMethodFragment;
import net.zallerel.driver.app.ui.wallet.fragment.detail_method.adapters.KeyValueVerticalViewItem;
import net.zallerel.driver.base.entity.PaymentMethodResponse;

public final class CopyVirtualNumberHandler extends Lambda implements Function2 {
    public final DetailMethodFragment this$0;

    public CopyVirtualNumberHandler(DetailMethodFragment detailMethodFragment) {
        super(2);
        this.this$0 = detailMethodFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClipboardManager clipboardManager;
        PaymentMethodResponse paymentMethodResponse;
        KeyValueVerticalViewItem keyValueVerticalViewItem = (KeyValueVerticalViewItem) obj2;
        Object data = keyValueVerticalViewItem.getData();
        // Items whose data is null or of another type fall through, and the callback does nothing.
        if (data instanceof PaymentMethodResponse) {
            paymentMethodResponse = (PaymentMethodResponse) data;
        } else {
            paymentMethodResponse = null;
        }
        if (paymentMethodResponse != null) {
            final DetailMethodFragment detailMethodFragment = this.this$0;
            try {
                Context context3 = detailMethodFragment.getContext();
                // A fragment with no context yields no clipboard service, so nothing is copied and
                // no message is shown.
                Object systemService3 = context3 != null ? context3.getSystemService("clipboard") : null;
                if (systemService3 instanceof ClipboardManager) {
                    clipboardManager = (ClipboardManager) systemService3;
                } else {
                    clipboardManager = null;
                }
                if (clipboardManager != null) {
                    String virtualNumber = paymentMethodResponse.getCardNo();
                    // The card number serves as both the clip label and the clip text.
                    clipboardManager.setPrimaryClip(ClipData.newPlainText(virtualNumber, virtualNumber));
                    Map value = detailMethodFragment.getViewModel().getTextMap().getValue();
                    String msg = value != null ? (String) value.get("topup_virtualnumbercopy_text") : null;
                    // A missing text map or key falls back to an empty message, which is still
                    // passed to showErrorMessage.
                    if (msg == null) {
                        msg = "";
                    }
                    detailMethodFragment.showErrorMessage(msg, null);
                    Unit result = Unit.INSTANCE;
                }
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
        }
        return Unit.INSTANCE;
    }
}
