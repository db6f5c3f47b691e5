package net.zallerel.driver.app.ui.trip.fragment.payment;

import al.w_2;

import app.ui.binding3.AbstractPaymentBinding;

import el.d_2;

import lo.h_2;

import vl.l_2;

/**
 * For each BottomInfo, runs PaymentBindingGoDownInfoCoroutine against the current binding. Nothing
 * runs while the binding is null.
 */
public final class PaymentStateCollector<T> implements h_2 {
    public final PaymentFragment this$0;

    public PaymentStateCollector(PaymentFragment paymentFragment) {
        this.this$0 = paymentFragment;
    }

    @Override
    public final Object a(Object obj, d_2 continuation) {
        PaymentViewModel.BottomInfo bottomInfo = (PaymentViewModel.BottomInfo) obj;
        Object objInvokeSuspend;
        AbstractPaymentBinding abstractPaymentBinding = this.this$0.binding;
        if (abstractPaymentBinding == null) {
            objInvokeSuspend = w_2.a;
        } else {
            l_2<Object>[] kPropertyArr = PaymentFragment.$$delegatedProperties;
            objInvokeSuspend = a4.s_2.i(a4.s_2.d(new PaymentBindingGoDownInfoCoroutine(abstractPaymentBinding, bottomInfo, null)), continuation);
            fl.a_2 coroutineSingletons = fl.a_2.COROUTINE_SUSPENDED;
            // A finished result collapses to w_2.a. Only the suspension marker is returned as is.
            if (objInvokeSuspend != coroutineSingletons) {
                objInvokeSuspend = w_2.a;
            }
            if (objInvokeSuspend != coroutineSingletons) {
                objInvokeSuspend = w_2.a;
            }
        }
        return objInvokeSuspend;
    }
}
