/*
 * Renders each PromotionDetailViewModel.ScreenInfo into the promotion detail fragment's binding:
 * it enqueues a Coil request for the top banner and then fills eight text views from the
 * ScreenInfo getters. The binding is read on every call, so nothing happens while it is null, and
 * Unit is returned.
 */
package net.zallerel.driver.app.ui.trip.fragment.promotion.detail;

import android.widget.ImageView;

import app.resources2.DrawableRes;

import app.ui.binding3.PromotionBaseBinding;

import coil.Coil;
import coil.ImageLoader;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import coil.request.ImageRequest;
import kotlin.jvm.internal.Intrinsics;

public final class PromotionDetailStateHandler extends Lambda implements Function1 {
    public final PromotionDetailFragment fragment;

    public PromotionDetailStateHandler(PromotionDetailFragment promotionDetailFragment) {
        super(1);
        this.fragment = promotionDetailFragment;
    }

    @Override
    public final Object invoke(Object value) {
        PromotionDetailViewModel.ScreenInfo screenInfo = (PromotionDetailViewModel.ScreenInfo) value;
        PromotionBaseBinding promotionBaseBinding = this.fragment.binding;
        if (promotionBaseBinding != null) {
            // Unlike the VietQR handler, this builds and enqueues the Coil request itself rather
            // than going through FileContentsReader.
            ImageView imageView = promotionBaseBinding.imgBannerTop;
            Intrinsics.checkNotNullExpressionValue(imageView, "imgBannerTop");
            String imgBanner = screenInfo.getImgBanner();
            ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
            ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
            // The banner URL string is the request data; target binds the result to the view,
            // crossfade fades it in, and the fixed voucher drawable is shown as placeholder while
            // loading.
            builder.data(imgBanner);
            builder.target(imageView);
            builder.crossfade(true);
            builder.placeholder(DrawableRes.img_banner_voucher);
            // enqueue returns at once and loads in the background, so the text fields below are
            // usually filled before the banner appears.
            imageLoader.enqueue(builder.build());
            promotionBaseBinding.title.setText(screenInfo.getTitle());
            promotionBaseBinding.valueDiscount.setText(screenInfo.getValueDiscount());
            promotionBaseBinding.desDiscount.setText(screenInfo.getDesDiscount());
            promotionBaseBinding.dayDiscount.setText(screenInfo.getDayDiscount());
            promotionBaseBinding.dateExpired.setText(screenInfo.getDateExpired());
            promotionBaseBinding.valueTerms.setText(screenInfo.getValueTerms());
            promotionBaseBinding.labelTerms.setText(screenInfo.getLabelTerms());
            promotionBaseBinding.desDiscounts.setText(screenInfo.getDesDiscounts());
        }
        return Unit.INSTANCE;
    }
}
