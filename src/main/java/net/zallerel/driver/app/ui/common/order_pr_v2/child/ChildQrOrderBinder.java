/*
 * Updates a child QR-order screen's title from view-model screen info. invoke takes one ScreenInfo
 * value, writes its message into the fragment's title text and returns Unit, acting as a
 * one-argument Kotlin function.
 */
package net.zallerel.driver.app.ui.common.order_pr_v2.child;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.ui.binding3.ImageTextBaseBinding;
import app.ui3.ChildQrOrderFragment;

public final class ChildQrOrderBinder extends Lambda implements Function1 {
    public final ChildQrOrderFragment fragment;

    public ChildQrOrderBinder(ChildQrOrderFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        ChildQrOrderViewModel.ScreenInfo screenInfo = (ChildQrOrderViewModel.ScreenInfo) value;
        ImageTextBaseBinding imageTextBaseBinding = this.fragment.binding;
        // A null binding means the fragment's views are not available, so the update is skipped
        // but Unit is still returned.
        if (imageTextBaseBinding != null) {
            String message = screenInfo.getMessage();
            imageTextBaseBinding.tvTitle.setText(message);
        }
        return Unit.INSTANCE;
    }
}
