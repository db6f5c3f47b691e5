/*
 * Turns each VietQR payment ScreenInfo into updates on the fragment's binding: it loads four
 * images through Coil, sets five text fields and shows or hides the payment note. Every image
 * follows the same three steps: get the Coil image loader for the view's context, build an
 * ImageRequest holding the data, then hand builder, view and loader together to
 * FileContentsReader.loadImageInto. The binding is read from the fragment on each call; while it
 * is null the state is dropped, and Unit is always returned.
 */
package net.zallerel.driver.app.ui.trip.fragment.payment.qr_viet;

import android.widget.ImageView;
import android.widget.TextView;

import app.resources2.DrawableRes;

import app.trip.items.SpannableTextKt;

import app.ui.binding3.AbstractPaymentBinding2;

import coil.Coil;
import coil.ImageLoader;

import kotlin.jvm.functions.Function1;

import images.FileContentsReader;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import coil.request.ImageRequest;
import kotlin.jvm.internal.Intrinsics;

public final class VietQrPaymentStateHandler extends Lambda implements Function1 {
    public final VietQrPaymentFragment fragment;

    public VietQrPaymentStateHandler(VietQrPaymentFragment vietQrPaymentFragment) {
        super(1);
        this.fragment = vietQrPaymentFragment;
    }

    @Override
    public final Object invoke(Object value) {
        VietQrPaymentViewModel.ScreenInfo screenInfo = (VietQrPaymentViewModel.ScreenInfo) value;
        AbstractPaymentBinding2 abstractPaymentBinding2 = this.fragment.binding;
        // A null binding means there are no views to update, so the whole state is skipped rather
        // than queued.
        if (abstractPaymentBinding2 != null) {
            ImageView imageView = abstractPaymentBinding2.logoImage;
            Intrinsics.checkNotNullExpressionValue(imageView, "ivLogo");
            // The logo comes from a fixed drawable resource, not from screenInfo, so it is
            // requested again on every emitted state even though it never changes.
            Integer logo = DrawableRes.img_logo;
            // Each image view gets its loader and request builder from its own context, and the
            // builder is handed over unbuilt so loadImageInto can finish it against the given
            // view.
            ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
            ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
            builder.data(logo);
            FileContentsReader.loadImageInto(builder, imageView, imageLoader);
            abstractPaymentBinding2.priceText.setText(screenInfo.getDes());
            abstractPaymentBinding2.priceValueText.setText(screenInfo.getLblTransaction());
            abstractPaymentBinding2.transactionIdValueText.setText(screenInfo.getValueTransaction());
            abstractPaymentBinding2.titleText.setText(screenInfo.getLblPrice());
            abstractPaymentBinding2.transactionIdText.setText(screenInfo.getValuePrice());
            ImageView imageView2 = abstractPaymentBinding2.icQr;
            Intrinsics.checkNotNullExpressionValue(imageView2, "icQr");
            ImageLoader imageLoader2 = Coil.imageLoader(imageView2.getContext());
            ImageRequest.Builder builder2 = new ImageRequest.Builder(imageView2.getContext());
            // The QR image is whatever getImageQR returns, passed unchanged as the request data;
            // Coil decides how to load it from its type.
            builder2.data(screenInfo.getImageQR());
            FileContentsReader.loadImageInto(builder2, imageView2, imageLoader2);
            ImageView imageView3 = abstractPaymentBinding2.icMb;
            Intrinsics.checkNotNullExpressionValue(imageView3, "icMb");
            ImageLoader imageLoader3 = Coil.imageLoader(imageView3.getContext());
            ImageRequest.Builder builder3 = new ImageRequest.Builder(imageView3.getContext());
            // The two bank icons are loaded the same way from the ScreenInfo values getIcLocalBank
            // and getIcNaPayment.
            builder3.data(screenInfo.getIcLocalBank());
            FileContentsReader.loadImageInto(builder3, imageView3, imageLoader3);
            ImageView imageView4 = abstractPaymentBinding2.icNapas;
            Intrinsics.checkNotNullExpressionValue(imageView4, "icNapas");
            ImageLoader imageLoader4 = Coil.imageLoader(imageView4.getContext());
            ImageRequest.Builder builder4 = new ImageRequest.Builder(imageView4.getContext());
            builder4.data(screenInfo.getIcNaPayment());
            FileContentsReader.loadImageInto(builder4, imageView4, imageLoader4);
            TextView textView = abstractPaymentBinding2.paymentNoteText;
            String paymentNoteInfo = screenInfo.getPaymentNoteInfo();
            textView.setText(paymentNoteInfo);
            // 0 and 8 are View.VISIBLE and View.GONE: the note is shown only when
            // SpannableTextKt.isNotNullOrEmpty accepts it, so for a null or empty note the view is
            // gone even though setText has already run.
            textView.setVisibility(SpannableTextKt.isNotNullOrEmpty(paymentNoteInfo) ? 0 : 8);
        }
        return Unit.INSTANCE;
    }
}
