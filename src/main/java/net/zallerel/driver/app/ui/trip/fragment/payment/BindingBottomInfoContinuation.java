/*
 * Holds the suspended state of PaymentFragment.bindingBottomInfo: the resume result, a label and
 * saved references such as a view state and a payment binding. When resumed, invokeSuspend stores
 * the result, marks the label and calls bindingBottomInfo again with this object so it can
 * continue where it stopped.
 */
package net.zallerel.driver.app.ui.trip.fragment.payment;

import app.ui.binding3.AbstractPaymentBinding;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.zallerel.driver.app.ui.trip.fragment.payment.PaymentFragment", f = "PaymentFragment.kt", l = {598, 599, 601, 603}, m = "bindingBottomInfo")
public final class BindingBottomInfoContinuation extends ContinuationImpl {
    public Object L$0;
    public PaymentViewModel.ViewState L$1;
    public AbstractPaymentBinding L$2;
    // The value the awaited call resumed with, stored before re-entering bindingBottomInfo.
    public Object result;
    public int label;
    public final PaymentFragment this$0;

    public BindingBottomInfoContinuation(PaymentFragment paymentFragment, Continuation<? super BindingBottomInfoContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = paymentFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the call as a resumption
        this.label |= 0x80000000;
        // The view state argument is null on re-entry; only this continuation object is passed
        // along to bindingBottomInfo.
        return PaymentFragment.bindingBottomInfo(this.this$0, null, this);
    }
}
