/*
 * A one-argument lambda that sets the opacity of the change-payment-method text from each
 * PaymentViewModel.AlphaState. While the fragment has no binding it does nothing.
 */
package net.zallerel.driver.app.ui.trip.fragment.payment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.ui.binding3.AbstractPaymentBinding;



public final class PaymentAlphaUpdater extends Lambda implements Function1 {
    public final PaymentFragment this$0;

    public PaymentAlphaUpdater(PaymentFragment paymentFragment) {
        super(1);
        this.this$0 = paymentFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        PaymentViewModel.AlphaState alphaState2 = (PaymentViewModel.AlphaState) obj;
        AbstractPaymentBinding abstractPaymentBinding = this.this$0.binding;
        if (abstractPaymentBinding != null) {
            // The text is dimmed only when both preventChange and enabled are true. For example,
            // preventChange=true with enabled=false keeps full opacity 1.0.
            abstractPaymentBinding.changePaymentMethodText.setAlpha((alphaState2.preventChange && alphaState2.enabled) ? 0.5f : 1.0f);
        }
        return Unit.INSTANCE;
    }
}
