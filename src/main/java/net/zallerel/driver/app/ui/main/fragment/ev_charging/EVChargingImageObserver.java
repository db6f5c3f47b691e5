package net.zallerel.driver.app.ui.main.fragment.ev_charging;

import kotlin.Unit;

import android.widget.ImageView;

import j8.h_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.ui.binding3.ItemLocationBinding;
import app.ui.binding3.TwoViewBinding;

import z7.f_2;

/**
 * Sets the location item's name and loads its icon resource into iconView.
 */
public final class EVChargingImageObserver extends Lambda implements Function1<EVChargingViewModel.ChargeImage, Unit> {
    public final EVChargingFragment this$0;

    public EVChargingImageObserver(EVChargingFragment eVChargingFragment) {
        super(1);
        this.this$0 = eVChargingFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(EVChargingViewModel.ChargeImage chargeImage) {
        EVChargingViewModel.ChargeImage it = chargeImage;
        TwoViewBinding twoViewBinding = this.this$0.binding;
        if (twoViewBinding != null) {
            ItemLocationBinding itemLocationBinding = twoViewBinding.firstIncluded;
            itemLocationBinding.nameText.setText(it.text);
            ImageView iconView = itemLocationBinding.iconView;
            // iconRes is an Integer and may be null. It is handed to the request builder as-is,
            // with no check here.
            Integer iconRes = it.iconRes;
            // Both the loader and the request builder are created from iconView's context.
            f_2 loader = z7.a_2.a(iconView.getContext());
            h_2.a_2 builder = new h_2.a_2(iconView.getContext());
            builder.c = iconRes;
            b.a_2.d(builder, iconView, loader);
        }
        return Unit.INSTANCE;
    }
}
