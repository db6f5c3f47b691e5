/*
 * A one-argument lambda that copies the title and payment method of a
 * ConfirmReceiveViewModel.PaymentInfo into the key and value views of the footerBinding in an
 * AbstractListBinding2.
 */
package net.zallerel.driver.app.ui.trip.fragment.confirm_receive;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.widget.TextView;

import app.ui.binding3.AbstractListBinding2;



public final class ConfirmReceiveTextBinder extends Lambda implements Function1 {
    public final AbstractListBinding2 $binding;

    public ConfirmReceiveTextBinder(AbstractListBinding2 abstractListBinding2) {
        super(1);
        this.$binding = abstractListBinding2;
    }

    @Override
    public final Object invoke(Object obj) {
        // keyView and valueView are cast to TextView, so a footer whose views are of another type
        // throws ClassCastException here.
        ConfirmReceiveViewModel.PaymentInfo paymentInfo2 = (ConfirmReceiveViewModel.PaymentInfo) obj;
        AbstractListBinding2 abstractListBinding2 = this.$binding;
        ((TextView) abstractListBinding2.footerBinding.keyView).setText(paymentInfo2.getTitle());
        ((TextView) abstractListBinding2.footerBinding.valueView).setText(paymentInfo2.getPaymentMethod());
        return Unit.INSTANCE;
    }
}
