/*
 * A no-argument function that returns the payment method of the order it was built with, reading
 * it from that order again on every call.
 */
package app.order2;

import net.zallerel.driver.base.entity.OrderDetail;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PaymentMethodGetter extends Lambda implements Function0 {
    public final OrderDetail orderDetail;

    public PaymentMethodGetter(OrderDetail orderDetail) {
        super(0);
        this.orderDetail = orderDetail;
    }

    @Override
    public final OrderDetail.PaymentMethod invoke() {
        return this.orderDetail.getPaymentMethod();
    }
}
