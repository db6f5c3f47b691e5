/*
 * Renders the timeout dialog from a ScreenInfo value. invoke copies its title, message and action
 * into the dialog binding's text views, shows the progress bar only while loading, and lets the
 * action view respond only when clickable.
 */
package net.zallerel.driver.app.ui.common.notify_lock_dispatch_timeout;

import kotlin.Unit;

import android.widget.ProgressBar;
import android.widget.TextView;

import app.beltadex.BeltaDexTimeoutDialogFragment;

import app.ui.binding3.AbstractProgressBinding;

import app.ui.view.ViewExtensionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class BeltaDexTimeoutBinder extends Lambda implements Function1 {
    public final BeltaDexTimeoutDialogFragment fragment;

    public BeltaDexTimeoutBinder(BeltaDexTimeoutDialogFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        BeltaDexTimeoutViewModel.ScreenInfo screenInfo = (BeltaDexTimeoutViewModel.ScreenInfo) value;
        ProgressBar progressBar;
        AbstractProgressBinding progressBinding = this.fragment.binding;
        // The binding is null when the fragment has no view; the update is then skipped and Unit
        // is still returned.
        if(progressBinding != null) {
            progressBinding.messageText.setText(screenInfo.getTitle());
            progressBinding.buttonText.setText(screenInfo.getMessage());
            TextView textView = progressBinding.titleText;
            textView.setText(screenInfo.getAction());
            progressBar = progressBinding.progressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
            // When isLoading() is false the bar is made gone rather than invisible, so it leaves
            // no empty space.
            ViewExtensionsKt.setVisibleOrGone(progressBar, screenInfo.isLoading());
            // Selected and clickable follow the same flag, so the view's selected styling always
            // matches whether taps are accepted.
            boolean clickable = screenInfo.isClickable();
            textView.setSelected(clickable);
            textView.setClickable(clickable);
        }
        return Unit.INSTANCE;
    }
}
