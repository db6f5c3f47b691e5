package net.zallerel.driver.app.ui.trip.fragment.payment;

import al.w_2;

import el.d_2;

import lo.h_2;

import ol.k_2;

public final class PaymentStateObserver<T> implements h_2 {
    public final PaymentFragment this$0;

    public PaymentStateObserver(PaymentFragment paymentFragment) {
        this.this$0 = paymentFragment;
    }

    @Override
    public final Object a(Object obj, d_2 continuation) {
        PaymentViewModel.ViewState viewState = (PaymentViewModel.ViewState) obj;
        k_2.d(viewState);
        // Each ViewState is forwarded to bindingBottomInfo. A suspended call returns the marker,
        // otherwise w_2.a.
        Object objBindingBottomInfo = PaymentFragment.bindingBottomInfo(this.this$0, viewState, continuation);
        return objBindingBottomInfo != fl.a_2.COROUTINE_SUSPENDED ? w_2.a : objBindingBottomInfo;
    }
}
