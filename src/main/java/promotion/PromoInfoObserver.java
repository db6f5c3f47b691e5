/*
 * Callback that takes a ride-end promo info value and selects its promo code in the promotion
 * fragment's view model, passing false as the second argument. A null info object or a null code
 * selects an empty string instead.
 */
package promotion;

import kotlin.Unit;

import net.zallerel.driver.app.ui.trip.fragment.promotion.PromotionFragment;
import net.zallerel.driver.app.ui.trip.fragment.promotion.PromotionViewModel;
import net.zallerel.driver.base.entity.RideTaxiEnd;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class PromoInfoObserver extends Lambda implements Function1 {
    public final PromotionFragment fragment;

    public PromoInfoObserver(PromotionFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        RideTaxiEnd.PromoInfo promoInfo = (RideTaxiEnd.PromoInfo) obj;
        PromotionViewModel viewModel = this.fragment.getViewModel();
        String promoCode = promoInfo != null ? promoInfo.getPromoCode() : null;
        if (promoCode == null) {
            promoCode = "";
        }
        // Each invocation replaces the current selection, including with the empty string.
        viewModel.setSelectedCode(promoCode, false);
        return Unit.INSTANCE;
    }
}
