/*
 * Takes an order detail, reads the value of its payment method and hands that value to k on
 * selectedPaymentMethodId of the fragment's view model. Before that, the value is passed to k_2.g
 * with the label type.
 */
package app.ui.payment;

import al.w_2;

import net.zallerel.driver.app.ui.trip.fragment.payment.method.PaymentMethodFragment;
import net.zallerel.driver.app.ui.trip.fragment.payment.method.PaymentMethodViewModel;
import net.zallerel.driver.base.entity.OrderDetail;

import nl.l_2;

import ol.k_2;
import ol.m_2;

public final class PaymentMethodDetailObserver extends m_2 implements l_2 {
    public final PaymentMethodFragment fragment;

    public PaymentMethodDetailObserver(PaymentMethodFragment paymentMethodFragment) {
        super(1);
        this.fragment = paymentMethodFragment;
    }

    @Override
    public final Object u(Object obj) {
        w_2 unit = w_2.a;
        OrderDetail orderDetail = (OrderDetail) obj;
        PaymentMethodViewModel viewModelOwner = this.fragment.getViewModelOwner();
        // A null order detail or a null payment method throws NullPointerException here, before
        // the view model is touched.
        String value = orderDetail.getPaymentMethod().getValue();
        k_2.g("type", value);
        viewModelOwner.selectedPaymentMethodId.k(value);
        return unit;
    }
}
