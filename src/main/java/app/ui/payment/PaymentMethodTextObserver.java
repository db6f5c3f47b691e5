/*
 * Observer that sets the toolbar header text on the payment method screen, calling
 * beginAutoTransition on the toolbar root with the header view just before the text changes.
 * Nothing happens while the fragment has no binding.
 */
package app.ui.payment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding3.SearchListBaseBinding;
import app.ui.binding3.ToolbarBinding;

import net.zallerel.driver.app.ui.trip.fragment.payment.method.PaymentMethodFragment;



import app.ui4.ViewExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethodTextObserver extends Lambda implements Function1 {
    public final PaymentMethodFragment fragment;

    public PaymentMethodTextObserver(PaymentMethodFragment paymentMethodFragment) {
        super(1);
        this.fragment = paymentMethodFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        SearchListBaseBinding searchListBaseBinding = this.fragment.binding;
        // binding is null when no view exists, so the update is skipped instead of failing.
        if (searchListBaseBinding != null) {
            ToolbarBinding toolbarBinding = searchListBaseBinding.actionInclude;
            ConstraintLayout root = toolbarBinding.root;
            // Throws NullPointerException if the toolbar root is null, before any transition
            // starts.
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            TextView textView = toolbarBinding.tvHeader;
            // Called before setText, so the text change happens after the transition has begun.
            ViewExtensionsKt.beginAutoTransition(root, textView);
            textView.setText(str);
        }
        return Unit.INSTANCE;
    }
}
