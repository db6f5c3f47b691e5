package net.zallerel.driver.app.ui.trip.fragment.payment;

import al.w_2;

import app.ui.binding3.AbstractPaymentBinding;

import nl.l_2;

import ol.m_2;

public final class PaymentAlphaUpdater extends m_2 implements l_2 {
    public final PaymentFragment this$0;

    public PaymentAlphaUpdater(PaymentFragment paymentFragment) {
        super(1);
        this.this$0 = paymentFragment;
    }

    @Override
    public final Object u(Object obj) {
        PaymentViewModel.AlphaState alphaState2 = (PaymentViewModel.AlphaState) obj;
        AbstractPaymentBinding abstractPaymentBinding = this.this$0.binding;
        // Nothing is done while the view is gone.
        if (abstractPaymentBinding != null) {
            // Only enabled together with preventChange gives 0.5. Every other combination gives
            // 1.0.
            abstractPaymentBinding.changePaymentMethodText.setAlpha((alphaState2.preventChange && alphaState2.enabled) ? 0.5f : 1.0f);
        }
        return w_2.a;
    }
}
