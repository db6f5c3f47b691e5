/*
 * Receives a promo info value and writes it into the promo info LiveData of the activity's view
 * model through setIfNotEqual.
 */
package app.trip.payment;

import kotlin.Unit;
import app.ui4.LiveDataExtensionsKt;
import net.zallerel.driver.app.ui.trip.TripActivity;
import net.zallerel.driver.base.entity.RideTaxiEnd;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PromoInfoHandler extends Lambda implements Function1 {
    public final TripActivity activity;

    public PromoInfoHandler(TripActivity tripActivity) {
        super(1);
        this.activity = tripActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any other argument type throws ClassCastException; null passes the cast unchanged.
        RideTaxiEnd.PromoInfo promoInfo = (RideTaxiEnd.PromoInfo) obj;

        LiveDataExtensionsKt.setIfNotEqual(this.activity.createViewModel().getPromoInfo(), promoInfo);
        return Unit.INSTANCE;
    }
}
