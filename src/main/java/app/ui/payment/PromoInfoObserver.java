package app.ui.payment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import net.zallerel.driver.app.ui.trip.fragment.payment.method.PaymentMethodFragment;
import net.zallerel.driver.app.ui.trip.fragment.payment.method.PaymentMethodViewModel;
import net.zallerel.driver.base.entity.RideTaxiEnd;



import app.ui4.LiveDataExtensionsKt;

public final class PromoInfoObserver extends Lambda implements Function1 {
    public final PaymentMethodFragment fragment;

    public PromoInfoObserver(PaymentMethodFragment paymentMethodFragment) {
        super(1);
        this.fragment = paymentMethodFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        RideTaxiEnd.PromoInfo promoInfo = (RideTaxiEnd.PromoInfo) obj;
        PaymentMethodViewModel viewModelOwner = this.fragment.getViewModelOwner();
        // A null promo is replaced by a PromoInfo with null fields, so the view model always holds
        // a non-null value.
        if (promoInfo == null) {
            promoInfo = new RideTaxiEnd.PromoInfo(null, null, null, null, 15, null);
        }
        // An equal value is not set again, which avoids redundant updates to observers.
        LiveDataExtensionsKt.setIfNotEqual(viewModelOwner.promoInfo, promoInfo);
        return Unit.INSTANCE;
    }
}
