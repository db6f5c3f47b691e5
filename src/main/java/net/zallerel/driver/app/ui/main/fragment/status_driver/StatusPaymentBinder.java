/*
 * Binds each payment info state into the status fragment's binding: title, description, top-up
 * texts, error text, balance and the payment frame background. The isEnoughCondition flag hides
 * the warning icon and error text when true and shows them otherwise. Updates are skipped while
 * the binding field is null.
 */
package net.zallerel.driver.app.ui.main.fragment.status_driver;

import kotlin.Unit;

import android.view.View;
import android.widget.TextView;

import app.ui.binding3.StatusFragmentBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StatusPaymentBinder extends Lambda implements Function1 {
    public final StatusFragment fragment;

    public StatusPaymentBinder(StatusFragment statusFragment) {
        super(1);
        this.fragment = statusFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        StatusViewModel.PaymentInfo paymentInfo = (StatusViewModel.PaymentInfo) obj;
        StatusFragmentBinding statusFragmentBinding = this.fragment.binding;
        if (statusFragmentBinding != null) {
            Intrinsics.checkNotNull(paymentInfo);
            statusFragmentBinding.paymentTitleText.setText(paymentInfo.title);
            statusFragmentBinding.paymentDescriptionText.setText(paymentInfo.description);
            statusFragmentBinding.topUpTitleText.setText(paymentInfo.topUpTitle);
            statusFragmentBinding.topUpDescriptionText.setText(paymentInfo.topUpDescription);
            TextView textView = statusFragmentBinding.paymentErrorText;
            textView.setText(paymentInfo.error);
            View view = statusFragmentBinding.paymentWarningIcon;
            Intrinsics.checkNotNullExpressionValue(view, "icWarningPayment");
            boolean z = paymentInfo.isEnoughCondition();
            // 8 is View.GONE and 0 is View.VISIBLE, so both warning views follow the same flag.
            view.setVisibility(z ? 8 : 0);
            textView.setVisibility(z ? 8 : 0);
            View view2 = statusFragmentBinding.paymentFrame;
            Intrinsics.checkNotNullExpressionValue(view2, "framePayment");
            // The drawable is resolved from a resource id through requireContext, which throws if
            // the fragment is not attached to a context when this runs.
            view2.setBackground(androidx.core.content.ContextCompat.getDrawable(this.fragment.requireContext(), paymentInfo.bgImage));
            statusFragmentBinding.paymentBalanceText.setText(paymentInfo.balance);
        }
        return Unit.INSTANCE;
    }
}
