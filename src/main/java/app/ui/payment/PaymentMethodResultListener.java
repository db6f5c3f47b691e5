package app.ui.payment;

import android.os.Bundle;

import androidx.fragment.app.o0_2;

import net.zallerel.driver.app.ui.trip.fragment.payment.method.PaymentMethodFragment;
import net.zallerel.driver.app.ui.trip.view.payment.PaymentGlobalViewModel;

import ol.k_2;

import vl.l_2;

public final class PaymentMethodResultListener implements o0_2 {
    public final PaymentMethodFragment fragment;

    public PaymentMethodResultListener(PaymentMethodFragment paymentMethodFragment) {
        this.fragment = paymentMethodFragment;
    }

    @Override
    public final void d(String str, Bundle bundle) {
        l_2<Object>[] delegatedProperties = PaymentMethodFragment.delegatedProperties;
        PaymentMethodFragment paymentMethodFragment = this.fragment;
        k_2.g("this$0", paymentMethodFragment);
        k_2.g("<anonymous parameter 0>", str);
        ((PaymentGlobalViewModel) paymentMethodFragment.paymentGlobalViewModel.getValue()).cancelTransaction("RESET_PROMOTION_BEFORE_CHANGE_PAYMENT_METHOD", "");
    }
}
