/*
 * Applies a WithdrawViewModel.ButtonInfo to the accept button in a list binding's header. It
 * prepares the button, label and progress bar, sets the label text, and copies enabled onto
 * clickability and selected state. It always shows the button and label, and shows the progress
 * bar only while loading. Unlike the detail-method observer, it never changes the content layout's
 * own visibility.
 */
package net.zallerel.driver.app.ui.wallet.fragment.withdraw;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding3.RecyclerListBaseBinding;
import app.ui.layout.ViewGroupExtensionsKt;
import app.ui.view.ViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;


public final class WithdrawStateObserver extends Lambda implements Function1 {
    public WithdrawStateObserver(RecyclerListBaseBinding binding) {
        super(1);
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object value) {
        value = (WithdrawViewModel.ButtonInfo) value;
        ConstraintLayout root = binding.headerBinding.contentLayout;
        Intrinsics.checkNotNullExpressionValue(root, "root");
        // Runs on every update, before any property is set, on the three views configured below.
        ViewGroupExtensionsKt.prepareViews(root, new View[]{binding.headerBinding.acceptView, binding.headerBinding.acceptText, binding.headerBinding.progressBar});
        binding.headerBinding.acceptText.setText(((WithdrawViewModel.ButtonInfo) (value)).text);
        // One flag drives both tap handling and selected styling, so the two cannot disagree.
        binding.headerBinding.acceptView.setClickable(((WithdrawViewModel.ButtonInfo) (value)).enabled);
        binding.headerBinding.acceptView.setSelected(((WithdrawViewModel.ButtonInfo) (value)).enabled);
        binding.headerBinding.acceptText.setSelected(((WithdrawViewModel.ButtonInfo) (value)).enabled);
        ViewExtensionsKt.setVisible(binding.headerBinding.acceptView, true);
        ViewExtensionsKt.setVisible(binding.headerBinding.acceptText, true);
        // The progress bar follows loading independently of enabled, so a button can show progress
        // while it is still clickable.
        View progressBar = binding.headerBinding.progressBar;
        boolean loading = ((WithdrawViewModel.ButtonInfo) (value)).loading;
        ViewExtensionsKt.setVisible(progressBar, loading);
        return Unit.INSTANCE;
    }

    public final RecyclerListBaseBinding binding;
}
