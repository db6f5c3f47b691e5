/*
 * Shows a new header text in the QR payment toolbar with an automatic transition. Values that
 * arrive while the fragment's binding is null are dropped.
 */
package app.qrpayment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding3.QrRefreshBinding;
import app.ui.binding3.ToolbarBinding;
import app.ui4.ViewExtensionsKt;

import net.zallerel.driver.app.ui.trip.fragment.payment.qr.QrPaymentFragment;



public final class QrPaymentTextObserver extends Lambda implements Function1 {

    public final QrPaymentFragment fragment;

    public QrPaymentTextObserver(QrPaymentFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        String text = (String) value;
        QrRefreshBinding binding = this.fragment.binding;
        // The binding is null when no view exists, so the update is skipped rather than failing.
        if (binding != null) {
            ToolbarBinding toolbar = binding.includeToolbar;
            ConstraintLayout root = toolbar.rootView;
            TextView header = toolbar.tvHeader;
            // The transition starts before setText, so the text change on the header is what gets
            // animated.
            ViewExtensionsKt.beginAutoTransition(root, new View[]{header});
            header.setText(text);
        }

        return Unit.INSTANCE;
    }
}
