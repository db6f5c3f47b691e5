/*
 * Renders each delete-account confirmation state into the dialog's binding. It hands the root and
 * five child views to beginAutoTransition, then sets the four texts from the screen info. Because
 * the transition is begun first, it can cover the text changes that follow. Nothing runs while the
 * fragment's binding field is null.
 */
package net.zallerel.driver.app.ui.main.fragment.profile.confirm_delete;

import kotlin.Unit;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui4.ViewExtensionsKt;

import app.ui.binding3.ProgressBaseBinding;

import app.dialogs.DeleteAccountDialogFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteConfirmStateBinder extends Lambda implements Function1 {
    public final DeleteAccountDialogFragment fragment;

    public DeleteConfirmStateBinder(DeleteAccountDialogFragment deleteAccountDialogFragment) {
        super(1);
        this.fragment = deleteAccountDialogFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        DeleteConfirmViewModel.ScreenInfo screenInfo = (DeleteConfirmViewModel.ScreenInfo) obj;
        ProgressBaseBinding progressBaseBinding = this.fragment.binding;
        if (progressBaseBinding != null) {
            View root = progressBaseBinding.getRoot();
            // Each Intrinsics check throws if a binding field is null, failing before the
            // transition is begun; the string labels only appear in the exception message.
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            TextView textView = progressBaseBinding.actionText;
            Intrinsics.checkNotNullExpressionValue(textView, "tvTitle");
            TextView textView2 = progressBaseBinding.extraText;
            Intrinsics.checkNotNullExpressionValue(textView2, "tvValue");
            TextView textView3 = progressBaseBinding.titleText;
            Intrinsics.checkNotNullExpressionValue(textView3, "tvNegative");
            TextView textView4 = progressBaseBinding.messageText;
            Intrinsics.checkNotNullExpressionValue(textView4, "tvPositive");
            ProgressBar progressBar = progressBaseBinding.progressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
            // The progress bar is passed to the transition, but its visibility is not changed by
            // this binder.
            ViewExtensionsKt.beginAutoTransition(root, new View[]{textView, textView2, textView3, textView4, progressBar});
            textView.setText(screenInfo.getTitle());
            textView2.setText(screenInfo.getValue());
            textView3.setText(screenInfo.getNegative());
            textView4.setText(screenInfo.getPositive());
        }
        return Unit.INSTANCE;
    }
}
