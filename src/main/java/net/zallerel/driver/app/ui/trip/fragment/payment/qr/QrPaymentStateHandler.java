/*
 * Turns each QR payment ScreenInfo it is invoked with into updates on the fragment's
 * QrRefreshBinding: title, countdown text, refresh text and which of the countdown or refresh
 * frame is visible. The binding is read from the fragment on every call, so a call made while it
 * is null changes nothing, and every call returns Unit.
 */
package net.zallerel.driver.app.ui.trip.fragment.payment.qr;

import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding3.QrRefreshBinding;

import app.ui.view.ViewExtensionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class QrPaymentStateHandler extends Lambda implements Function1 {
    public final QrPaymentFragment fragment;

    public QrPaymentStateHandler(QrPaymentFragment qrPaymentFragment) {
        // The arity passed to Lambda is one, matching the single ScreenInfo argument of invoke.
        super(1);
        this.fragment = qrPaymentFragment;
    }

    @Override
    public final Object invoke(Object value) {
        QrPaymentViewModel.ScreenInfo screenInfo = (QrPaymentViewModel.ScreenInfo) value;
        QrRefreshBinding qrRefreshBinding = this.fragment.binding;
        if (qrRefreshBinding != null) {
            qrRefreshBinding.tvTitle.setText(screenInfo.getTitle());
            TextView tvTimeCountDown = qrRefreshBinding.tvTimeCountDown;
            tvTimeCountDown.setText(screenInfo.getCountDown());
            boolean show = screenInfo.isShowRefresh();
            // The countdown and the refresh frame always take opposite visibility: with
            // isShowRefresh true the countdown is gone and frameRefresh is shown, and with false
            // the countdown is shown and the frame is gone.
            ViewExtensionsKt.setVisibleOrGone(tvTimeCountDown, true ^ show);
            qrRefreshBinding.tvRefresh.setText(screenInfo.getRefreshText());
            LinearLayout frameRefresh = qrRefreshBinding.frameRefresh;
            Intrinsics.checkNotNullExpressionValue(frameRefresh, "frameRefresh");
            ViewExtensionsKt.setVisibleOrGone(frameRefresh, show);
        }
        return Unit.INSTANCE;
    }
}
