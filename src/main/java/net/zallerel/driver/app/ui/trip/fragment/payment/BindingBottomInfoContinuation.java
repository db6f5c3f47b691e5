package net.zallerel.driver.app.ui.trip.fragment.payment;

import app.ui.binding3.AbstractPaymentBinding;

/**
 * Holds the state of PaymentFragment.bindingBottomInfo across its suspension points. label records
 * the resume point and L$ fields keep its locals.
 */
@gl.e_2(c = "net.zallerel.driver.app.ui.trip.fragment.payment.PaymentFragment", f = "PaymentFragment.kt", l = {598, 599, 601, 603}, m = "bindingBottomInfo")
public final class BindingBottomInfoContinuation extends gl.c_2 {
    public Object L$0;
    public PaymentViewModel.ViewState L$1;
    public AbstractPaymentBinding L$2;
    public Object result;
    public int label;
    public final PaymentFragment this$0;

    public BindingBottomInfoContinuation(PaymentFragment paymentFragment, el.d_2<? super BindingBottomInfoContinuation> continuation) {
        super((el.d_2) continuation);
        this.this$0 = paymentFragment;
    }

    @Override
    public final Object i(Object obj) {
        this.result = obj;
        // sign bit marks the call as a resumption
        this.label |= 0x80000000;
        // The view state is null because a resumed call reads the values saved in these fields.
        return PaymentFragment.bindingBottomInfo(this.this$0, null, this);
    }
}
