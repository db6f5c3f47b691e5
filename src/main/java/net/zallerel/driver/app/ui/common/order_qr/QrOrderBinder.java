/*
 * Pushes QrOrderViewModel screen info into the QR-order fragment's views when the fragment's
 * binding is present. The message becomes the title text and the title goes into the included
 * header.
 */
package net.zallerel.driver.app.ui.common.order_qr;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.ui.binding3.IconTextBinding;

public final class QrOrderBinder extends Lambda implements Function1 {
    public final QrOrderFragment fragment;

    @Override
    public final Object invoke(Object value) {
        // The cast throws ClassCastException if the emitted value is not a ScreenInfo.
        QrOrderViewModel.ScreenInfo screenInfo = (QrOrderViewModel.ScreenInfo) value;
        IconTextBinding iconTextBinding = this.fragment.binding;

        if (iconTextBinding != null) {
            String message = screenInfo.getMessage();
            iconTextBinding.titleView.setText(message);
            iconTextBinding.includedHeader.tvHeader.setText(screenInfo.getTitle());
        }

        return Unit.INSTANCE;
    }

    public QrOrderBinder(QrOrderFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
