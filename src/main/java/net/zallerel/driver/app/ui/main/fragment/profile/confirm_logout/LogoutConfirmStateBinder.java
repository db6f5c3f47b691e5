package net.zallerel.driver.app.ui.main.fragment.profile.confirm_logout;

import al.Unit;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.binding3.ProgressBinding;

import extensions.ViewExtensionsKt;

import app.ui.account.LogoutConfirmDialogFragment;

import nl.Function1;

import ol.Intrinsics;
import ol.Lambda;

/**
 * Applies logout-confirmation screen info to the dialog. The update is skipped when the dialog has
 * no binding.
 */
public final class LogoutConfirmStateBinder extends Lambda implements Function1 {
    public final LogoutConfirmDialogFragment fragment;

    public LogoutConfirmStateBinder(LogoutConfirmDialogFragment logoutConfirmDialogFragment) {
        super(1);
        this.fragment = logoutConfirmDialogFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        LogoutConfirmViewModel.ScreenInfo screenInfo = (LogoutConfirmViewModel.ScreenInfo) obj;
        ProgressBinding progressBinding = this.fragment.binding;
        if (progressBinding != null) {
            View root = progressBinding.root;
            Intrinsics.checkNotNullExpressionValue("getRoot(...)", root);
            TextView textView = progressBinding.negativeButton;
            Intrinsics.checkNotNullExpressionValue("tvTitle", textView);
            TextView textView2 = progressBinding.positiveButton;
            Intrinsics.checkNotNullExpressionValue("tvValue", textView2);
            TextView textView3 = progressBinding.titleView;
            Intrinsics.checkNotNullExpressionValue("tvNegative", textView3);
            TextView textView4 = progressBinding.valueView;
            Intrinsics.checkNotNullExpressionValue("tvPositive", textView4);
            ProgressBar progressBar = progressBinding.progressBar;
            Intrinsics.checkNotNullExpressionValue("progressBar", progressBar);
            // This call is fully qualified because the imported ViewExtensionsKt comes from a
            // different package. It is started before the visibility and text changes so that they
            // all follow it.
            animation.ViewExtensionsKt.beginAutoTransition(root, new View[]{textView, textView2, textView3, textView4, progressBar});
            // Loading hides the third text view and shows the progress bar. The two always take
            // opposite visibility.
            ViewExtensionsKt.setVisibleOrGone(textView3, !screenInfo.isLoading);
            ViewExtensionsKt.setVisibleOrGone(progressBar, screenInfo.isLoading);
            // All four texts are written even when one is hidden, so the hidden view shows current
            // text as soon as loading ends.
            textView.setText(screenInfo.title);
            textView2.setText(screenInfo.value);
            textView3.setText(screenInfo.negative);
            textView4.setText(screenInfo.positive);
        }
        return Unit.INSTANCE;
    }
}
