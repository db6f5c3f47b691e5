/*
 * Callback that takes a title string and shows it in the VietQrPaymentFragment's toolbar header,
 * animating the change. When the fragment's binding is null it does nothing.
 */
package payment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding3.AbstractPaymentBinding2;
import app.ui.binding3.ToolbarBinding;

import net.zallerel.driver.app.ui.trip.fragment.payment.qr_viet.VietQrPaymentFragment;



import app.ui4.ViewExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class VietQrContentUpdater extends Lambda implements Function1 {
    public final VietQrPaymentFragment fragment;

    public VietQrContentUpdater(VietQrPaymentFragment vietQrPaymentFragment) {
        super(1);
        this.fragment = vietQrPaymentFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String title = (String) obj;
        AbstractPaymentBinding2 abstractPaymentBinding2 = this.fragment.binding;
        // A null binding, for example before the view exists, skips the update and still returns
        // Unit.
        if (abstractPaymentBinding2 != null) {
            ToolbarBinding toolbarBinding = abstractPaymentBinding2.headerBinding;
            ConstraintLayout rootNewView = toolbarBinding.rootView;
            // The toolbar root must be non-null here, otherwise this check throws.
            Intrinsics.checkNotNullExpressionValue(rootNewView, "getRoot(...)");
            TextView tvHeader = toolbarBinding.tvHeader;
            // The transition starts on the toolbar root for tvHeader before the text is set, so
            // the new title change is animated.
            ViewExtensionsKt.beginAutoTransition(rootNewView, new View[]{tvHeader});
            tvHeader.setText(title);
        }
        return Unit.INSTANCE;
    }
}
