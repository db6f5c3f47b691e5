/*
 * Sets the payment screen's toolbar title from a string and starts an automatic transition on the
 * header first. Nothing happens while the fragment's binding is null.
 */
package app.ui.callbacks2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding3.AbstractPaymentBinding;
import app.ui.binding3.ToolbarBinding;

import app.ui4.ViewExtensionsKt;

import net.zallerel.driver.app.ui.trip.fragment.payment.PaymentFragment;
import kotlin.jvm.internal.Intrinsics;



public final class SetTextLambda extends Lambda implements Function1 {

    public final PaymentFragment fragment;

    public SetTextLambda(PaymentFragment paymentFragment) {
        super(1);
        this.fragment = paymentFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        AbstractPaymentBinding abstractPaymentBinding = this.fragment.binding;
        // Without a binding there are no views to touch, so the call just returns Unit.
        if (abstractPaymentBinding != null) {
            ToolbarBinding toolbarBinding = abstractPaymentBinding.headerInclude;
            ConstraintLayout root = toolbarBinding.root;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            TextView tvHeader = toolbarBinding.tvHeader;
            // The transition is started on the header root with tvHeader before the text changes,
            // so the new title is set after the transition has begun.
            ViewExtensionsKt.beginAutoTransition(root, new View[]{tvHeader});
            tvHeader.setText(str);
        }
        return Unit.INSTANCE;
    }
}
