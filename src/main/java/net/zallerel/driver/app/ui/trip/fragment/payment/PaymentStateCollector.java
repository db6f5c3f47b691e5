/*
 * Collects PaymentViewModel.BottomInfo values. While PaymentFragment has a binding, it builds a
 * callbackFlow from PaymentBindingGoDownInfoCoroutine for that binding and info, and suspends
 * until the flow yields its first element. With no binding the value is skipped and Unit is
 * returned, so each emission finishes before the next one is collected.
 */
package net.zallerel.driver.app.ui.trip.fragment.payment;

import kotlin.Unit;
import kotlin.reflect.KProperty;

import app.ui.binding3.AbstractPaymentBinding;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;



public final class PaymentStateCollector<T> implements FlowCollector {
    public final PaymentFragment this$0;

    public PaymentStateCollector(PaymentFragment paymentFragment) {
        this.this$0 = paymentFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        PaymentViewModel.BottomInfo bottomInfo = (PaymentViewModel.BottomInfo) obj;
        Object objInvokeSuspend;
        AbstractPaymentBinding abstractPaymentBinding = this.this$0.binding;
        if (abstractPaymentBinding == null) {
            objInvokeSuspend = Unit.INSTANCE;
        } else {
            KProperty<Object>[] kPropertyArr = PaymentFragment.$$delegatedProperties;
            // first() collects only until one element arrives and then cancels the callbackFlow.
            // If the flow closes without sending, first throws NoSuchElementException.
            objInvokeSuspend = FlowKt.first(FlowKt.callbackFlow(new PaymentBindingGoDownInfoCoroutine(abstractPaymentBinding, bottomInfo, null)), continuation);
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A completed first() becomes Unit, while a suspension passes COROUTINE_SUSPENDED up
            // to the collector.
            if (objInvokeSuspend != coroutineSingletons) {
                objInvokeSuspend = Unit.INSTANCE;
            }
            if (objInvokeSuspend != coroutineSingletons) {
                objInvokeSuspend = Unit.INSTANCE;
            }
        }
        return objInvokeSuspend;
    }
}
