/*
 * Fragment result listener that cancels the payment transaction through the fragment's
 * PaymentGlobalViewModel under the RESET_PROMOTION_BEFORE_CHANGE_PAYMENT_METHOD key, whatever the
 * result. The request key must be non-null but is otherwise ignored, as is the bundle.
 */
package app.ui.payment;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import net.zallerel.driver.app.ui.trip.fragment.payment.method.PaymentMethodFragment;
import net.zallerel.driver.app.ui.trip.view.payment.PaymentGlobalViewModel;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;


public final class PaymentMethodResultListener implements FragmentResultListener {
    public final PaymentMethodFragment fragment;

    public PaymentMethodResultListener(PaymentMethodFragment paymentMethodFragment) {
        this.fragment = paymentMethodFragment;
    }

    @Override
    public final void d(String str, Bundle bundle) {
        KProperty<Object>[] delegatedProperties = PaymentMethodFragment.delegatedProperties;
        PaymentMethodFragment paymentMethodFragment = this.fragment;
        Intrinsics.checkNotNullParameter(paymentMethodFragment, "this$0");
        // A null request key throws NullPointerException before the cancel call is made.
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        ((PaymentGlobalViewModel) paymentMethodFragment.paymentGlobalViewModel.getValue()).cancelTransaction("RESET_PROMOTION_BEFORE_CHANGE_PAYMENT_METHOD", "");
    }
}
