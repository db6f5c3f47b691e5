/*
 * Click handler for a promotion list item that opens the promotion detail screen. It puts the
 * item's voucher into a bundle under PARAM_VOUCHER and navigates through the global detail action
 * using the slide-animation helper.
 */
package promotion;

import kotlin.Pair;
import kotlin.Unit;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.navigation.fragment.NavHostFragment;

import app.ui4.NavigationSlideKt;

import net.zallerel.driver.app.ui.trip.fragment.promotion.PromotionFragment;
import net.zallerel.driver.app.ui.trip.fragment.promotion.adapters.PromotionViewItem;
import net.zallerel.driver.base.entity.VoucherData;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import app.resources2.ResourceIds;
import kotlin.jvm.internal.Intrinsics;


public final class PromotionItemDetailListener extends Lambda implements Function2 {
    public final PromotionFragment fragment;

    public PromotionItemDetailListener(PromotionFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        View view = (View) obj;
        PromotionViewItem item = (PromotionViewItem) obj2;
        // The clicked view is unused, but it must still be non-null or this call throws.
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(item, "item");
        VoucherData.Voucher data = item.getData();
        // The voucher is stored as returned; no null check is made before it goes into the bundle.
        Bundle bundle = BundleKt.bundleOf(new Pair<>("PARAM_VOUCHER", data));
        PromotionFragment fragment = this.fragment;
        // Uses the navigation controller of the promotion fragment that owns this listener.
        NavigationSlideKt.navigateWithSlideAnimations(NavHostFragment.findNavController(fragment), ResourceIds.action_global_promotionDetailFragment, bundle, 60);
        return Unit.INSTANCE;
    }
}
