/*
 * Forwards each PaymentViewModel.ViewState from a flow to PaymentFragment.bindingBottomInfo, the
 * same method that BindingBottomInfoContinuation re-enters. It passes that method's suspension up,
 * or Unit once it completes.
 */
package net.zallerel.driver.app.ui.trip.fragment.payment;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.internal.Intrinsics;



public final class PaymentStateObserver<T> implements FlowCollector {
    public final PaymentFragment this$0;

    public PaymentStateObserver(PaymentFragment paymentFragment) {
        this.this$0 = paymentFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        PaymentViewModel.ViewState viewState = (PaymentViewModel.ViewState) obj;
        // A null state throws NullPointerException here and never reaches bindingBottomInfo.
        Intrinsics.checkNotNull(viewState);
        Object objBindingBottomInfo = PaymentFragment.bindingBottomInfo(this.this$0, viewState, continuation);
        return objBindingBottomInfo != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objBindingBottomInfo;
    }
}
