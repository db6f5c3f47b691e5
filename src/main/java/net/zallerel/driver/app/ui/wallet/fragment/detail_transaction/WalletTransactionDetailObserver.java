package net.zallerel.driver.app.ui.wallet.fragment.detail_transaction;

import android.widget.ImageView;

import app.ui.binding3.FlowHeaderBaseBinding;

import j8.h_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ol.k_2;

import support.util.FileContentsReader;

import z7.a_2;
import z7.f_2;

/**
 * Shows a WalletTransactionDetailViewModel.ButtonInfo's icon and title in the header image and
 * title views.
 */
public final class WalletTransactionDetailObserver extends Lambda implements Function1 {
    public WalletTransactionDetailObserver(FlowHeaderBaseBinding binding) {
        super(1);
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object value) {
        value = (WalletTransactionDetailViewModel.ButtonInfo) value;
        ImageView view = binding.ivImage;
        k_2.f("ivSupport", view);
        Integer iconRes = ((WalletTransactionDetailViewModel.ButtonInfo) (value)).iconRes;
        // A new request is built from the view's context on every update.
        f_2 imageLoader = a_2.a(view.getContext());
        h_2.a_2 builder = new h_2.a_2(view.getContext());
        // iconRes is a boxed Integer and goes into the request unchanged, null included.
        builder.c = iconRes;
        FileContentsReader.loadInto(builder, view, imageLoader);
        binding.tvTitle.setText(((WalletTransactionDetailViewModel.ButtonInfo) (value)).title);
        return Unit.INSTANCE;
    }

    public final FlowHeaderBaseBinding binding;
}
