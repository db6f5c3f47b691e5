package app.ui.payment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import net.zallerel.driver.app.ui.trip.fragment.payment.method.PaymentMethodFragment;
import net.zallerel.driver.app.ui.trip.fragment.payment.method.PaymentMethodViewModel;
import net.zallerel.driver.base.entity.OrderDetail;
import kotlin.jvm.internal.Intrinsics;



public final class PaymentMethodDetailObserver extends Lambda implements Function1 {
    public final PaymentMethodFragment fragment;

    public PaymentMethodDetailObserver(PaymentMethodFragment paymentMethodFragment) {
        super(1);
        this.fragment = paymentMethodFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Each emitted OrderDetail overwrites the selected method id, including a selection made
        // on this screen.
        OrderDetail orderDetail = (OrderDetail) obj;
        PaymentMethodViewModel viewModelOwner = this.fragment.getViewModelOwner();
        String value = orderDetail.getPaymentMethod().getValue();
        Intrinsics.checkNotNullParameter(value, "type");
        viewModelOwner.selectedPaymentMethodId.k(value);
        return unit;
    }
}
