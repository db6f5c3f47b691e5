/*
 * Observer that copies the promo info into the payment method view model's promoInfo through
 * setIfNotEqual. A null value is first replaced by a freshly built PromoInfo, so this path never
 * writes null.
 */
package app.ui.payment;

import al.w_2;

import net.zallerel.driver.app.ui.trip.fragment.payment.method.PaymentMethodFragment;
import net.zallerel.driver.app.ui.trip.fragment.payment.method.PaymentMethodViewModel;
import net.zallerel.driver.base.entity.RideTaxiEnd;

import nl.l_2;

import ol.m_2;

import app.ui4.LiveDataExtensionsKt;

public final class PromoInfoObserver extends m_2 implements l_2 {
    public final PaymentMethodFragment fragment;

    public PromoInfoObserver(PaymentMethodFragment paymentMethodFragment) {
        super(1);
        this.fragment = paymentMethodFragment;
    }

    @Override
    public final Object u(Object obj) {
        RideTaxiEnd.PromoInfo promoInfo = (RideTaxiEnd.PromoInfo) obj;
        PaymentMethodViewModel viewModelOwner = this.fragment.getViewModelOwner();
        if (promoInfo == null) {
            // A new default PromoInfo stands in for null so the view model always gets an object.
            promoInfo = new RideTaxiEnd.PromoInfo(null, null, null, null, 15, null);
        }
        LiveDataExtensionsKt.setIfNotEqual(viewModelOwner.promoInfo, promoInfo);
        return w_2.a;
    }
}
