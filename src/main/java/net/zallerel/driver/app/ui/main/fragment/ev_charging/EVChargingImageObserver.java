/*
 * Callback that updates the first included item on the charging screen from a charge-image value:
 * it sets the name text and asks Coil to load the icon resource into the icon view. The request is
 * queued on the image loader for the view's context and loads asynchronously, and nothing happens
 * when there is no binding.
 */
package net.zallerel.driver.app.ui.main.fragment.ev_charging;

import kotlin.Unit;

import android.widget.ImageView;

import coil.request.ImageRequest;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.ui.binding3.ItemLocationBinding;
import app.ui.binding3.TwoViewBinding;

import coil.ImageLoader;

public final class EVChargingImageObserver extends Lambda<Unit> implements Function1<EVChargingViewModel.ChargeImage, Unit> {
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
            Integer iconRes = it.iconRes;
            ImageLoader loader = coil.Coil.imageLoader(iconView.getContext());
            ImageRequest.Builder builder = new ImageRequest.Builder(iconView.getContext());
            // The data is the boxed resource id, passed to Coil unchanged even when it is null.
            builder.data(iconRes);
            loader.enqueue(builder.target(iconView).build());
        }
        return Unit.INSTANCE;
    }
}
