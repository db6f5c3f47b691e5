package promotion;

import al.Pair;
import al.Unit;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.internal.g_2;

import app.ui4.NavigationSlideKt;

import net.zallerel.driver.app.ui.trip.fragment.promotion.PromotionFragment;
import net.zallerel.driver.app.ui.trip.fragment.promotion.adapters.PromotionViewItem;
import net.zallerel.driver.base.entity.VoucherData;

import nl.Function2;

import ol.Intrinsics;
import ol.Lambda;

import app.resources2.ResourceIds;

import y4.c_2;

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
        Intrinsics.g("<anonymous parameter 0>", view);
        Intrinsics.g("item", item);
        VoucherData.Voucher data = item.getData();
        // The detail screen must read the voucher under this same key.
        Bundle bundle = c_2.a(new Pair<>("PARAM_VOUCHER", data));
        PromotionFragment fragment = this.fragment;
        // Opens the detail screen from the global action, so it works from any destination.
        NavigationSlideKt.navigateWithSlideAnimations(g_2.b(fragment), ResourceIds.action_global_promotionDetailFragment, bundle, 60);
        return Unit.INSTANCE;
    }
}
