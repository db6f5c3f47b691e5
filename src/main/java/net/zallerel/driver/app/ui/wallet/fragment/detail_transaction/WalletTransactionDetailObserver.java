/*
 * Applies a WalletTransactionDetailViewModel.ButtonInfo to a header binding. The info's image goes
 * into ivImage through Coil's shared image loader, and its text goes into tvTitle.
 */
package net.zallerel.driver.app.ui.wallet.fragment.detail_transaction;

import android.widget.ImageView;

import app.ui.binding3.FlowHeaderBaseBinding;

import coil.request.ImageRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import coil.Coil;

import coil.ImageLoader;

public final class WalletTransactionDetailObserver extends Lambda implements Function1 {
    public WalletTransactionDetailObserver(FlowHeaderBaseBinding binding) {
        super(1);
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object value) {
        value = (WalletTransactionDetailViewModel.ButtonInfo) value;
        ImageView view = binding.ivImage;
        Intrinsics.checkNotNullExpressionValue(view, "ivSupport");
        Integer iconRes = ((WalletTransactionDetailViewModel.ButtonInfo) (value)).getImage();
        ImageLoader imageLoader = Coil.imageLoader(view.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(view.getContext());
        // getImage returns a nullable Integer, which becomes the Coil request data. enqueue loads
        // asynchronously, so the image can appear after the title has already been set below.
        builder.data(iconRes);
        imageLoader.enqueue(builder.target(view).build());
        binding.tvTitle.setText(((WalletTransactionDetailViewModel.ButtonInfo) (value)).getText());
        return Unit.INSTANCE;
    }

    public final FlowHeaderBaseBinding binding;
}
