/*
 * Renders each logout-confirmation state into the dialog's progress binding. It hands the root and
 * five child views to beginAutoTransition before changing anything, so the visibility and text
 * updates that follow come after the transition is begun. While loading, the third text view is
 * hidden and the progress bar is shown. All four texts are set on every call, and nothing happens
 * while the binding field is null.
 */
package net.zallerel.driver.app.ui.main.fragment.profile.confirm_logout;

import kotlin.Unit;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.binding3.ProgressBinding;

import app.ui.view.ViewExtensionsKt;

import app.ui.account.LogoutConfirmDialogFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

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
            View root = progressBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            TextView textView = progressBinding.negativeButton;
            Intrinsics.checkNotNullExpressionValue(textView, "tvTitle");
            TextView textView2 = progressBinding.positiveButton;
            Intrinsics.checkNotNullExpressionValue(textView2, "tvValue");
            TextView textView3 = progressBinding.titleView;
            Intrinsics.checkNotNullExpressionValue(textView3, "tvNegative");
            TextView textView4 = progressBinding.valueView;
            Intrinsics.checkNotNullExpressionValue(textView4, "tvPositive");
            ProgressBar progressBar = progressBinding.progressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
            // Two different ViewExtensionsKt classes are in use: the transition helper is called
            // by its full package name, while setVisibleOrGone comes from the imported one.
            app.ui4.ViewExtensionsKt.beginAutoTransition(root, new View[]{textView, textView2, textView3, textView4, progressBar});
            // isLoading is read twice, so the text view and progress bar stay opposite only if
            // both reads return the same value.
            ViewExtensionsKt.setVisibleOrGone(textView3, !screenInfo.isLoading());
            ViewExtensionsKt.setVisibleOrGone(progressBar, screenInfo.isLoading());
            textView.setText(screenInfo.getTitle());
            textView2.setText(screenInfo.getValue());
            textView3.setText(screenInfo.getNegative());
            textView4.setText(screenInfo.getPositive());
        }
        return Unit.INSTANCE;
    }
}
