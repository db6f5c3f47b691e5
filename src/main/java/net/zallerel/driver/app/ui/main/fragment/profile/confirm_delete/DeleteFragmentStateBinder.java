/*
 * Pushes each delete-account info state into the fragment's request binding: four texts and a hint
 * on the main form, plus the two action labels inside the included loading layout. The loading
 * flag swaps the negative button text for a progress bar. Updates are dropped while the binding
 * field is null.
 */
package net.zallerel.driver.app.ui.main.fragment.profile.confirm_delete;

import kotlin.Unit;

import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.binding3.LoadingBinding;
import app.ui.binding3.RequestThoughtBindingBase;

import extensions.ViewExtensionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteFragmentStateBinder extends Lambda implements Function1 {
    public final DeleteFragment fragment;

    public DeleteFragmentStateBinder(DeleteFragment deleteFragment) {
        super(1);
        this.fragment = deleteFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        DeleteViewModel.InfoScreen infoScreen = (DeleteViewModel.InfoScreen) obj;
        RequestThoughtBindingBase requestThoughtBindingBase = this.fragment.binding;
        if (requestThoughtBindingBase != null) {
            requestThoughtBindingBase.positiveText.setText(infoScreen.getTitleDelete());
            requestThoughtBindingBase.valueText.setText(infoScreen.getRequiresConfirm());
            requestThoughtBindingBase.titleText.setText(infoScreen.getDescription());
            requestThoughtBindingBase.editText.setHint(infoScreen.getHideConfirm());
            LoadingBinding loadingBinding = requestThoughtBindingBase.actionInclude;
            TextView textView = loadingBinding.negativeText;
            Intrinsics.checkNotNullExpressionValue(textView, "tvNegative");
            // The loading flag drives both views inversely: with z true the negative text is gone
            // and the progress bar visible, and with z false the reverse.
            boolean z = infoScreen.isLoading();
            ViewExtensionsKt.setVisibleOrGone(textView, !z);
            ProgressBar progressBar = loadingBinding.progressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
            ViewExtensionsKt.setVisibleOrGone(progressBar, z);
            // The cancel label is set even while it is hidden, so it is already correct when
            // loading ends.
            textView.setText(infoScreen.getTextButtonCancel());
            loadingBinding.positiveText.setText(infoScreen.getTextButtonConfirm());
        }
        return Unit.INSTANCE;
    }
}
