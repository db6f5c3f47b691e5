/*
 * Applies a DetailMethodViewModel.ButtonInfo to the accept button in a recycler binding's header.
 * It prepares the button, its label and its progress bar inside the content layout, and shows or
 * hides that layout from the visible flag. It sets the label text and copies the enabled flag onto
 * clickability and selected state. The progress bar is shown only while loading is true. Every
 * call rewrites all of these properties, so the latest ButtonInfo alone decides how the button
 * looks.
 */
package net.zallerel.driver.app.ui.wallet.fragment.detail_method;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding3.RecyclerBaseBinding;
import app.ui.layout.ViewGroupExtensionsKt;
import app.ui.view.ViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;


public final class DetailMethodStateObserver extends Lambda implements Function1 {
    public DetailMethodStateObserver(RecyclerBaseBinding binding) {
        super(1);
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object value) {
        value = (DetailMethodViewModel.ButtonInfo) value;
        ConstraintLayout root = binding.headerBinding.contentLayout;
        Intrinsics.checkNotNullExpressionValue(root, "root");
        // Runs on every update, before any property is set, on the same three views that are
        // configured below.
        ViewGroupExtensionsKt.prepareViews(root, new View[]{binding.headerBinding.acceptView, binding.headerBinding.acceptText, binding.headerBinding.progressBar});
        root = binding.headerBinding.contentLayout;
        Intrinsics.checkNotNullExpressionValue(root, "root");
        ViewExtensionsKt.setVisible(root, ((DetailMethodViewModel.ButtonInfo) (value)).visible);
        binding.headerBinding.acceptText.setText(((DetailMethodViewModel.ButtonInfo) (value)).text);
        // enabled controls both clickability and the selected state of the button and its text, so
        // a disabled button ignores taps and loses its selected state together.
        binding.headerBinding.acceptView.setClickable(((DetailMethodViewModel.ButtonInfo) (value)).enabled);
        binding.headerBinding.acceptView.setSelected(((DetailMethodViewModel.ButtonInfo) (value)).enabled);
        binding.headerBinding.acceptText.setSelected(((DetailMethodViewModel.ButtonInfo) (value)).enabled);
        // The button and its label are always made visible here, whatever the flags say. Only the
        // surrounding content layout and the progress bar depend on the ButtonInfo.
        ViewExtensionsKt.setVisible(binding.headerBinding.acceptView, true);
        ViewExtensionsKt.setVisible(binding.headerBinding.acceptText, true);
        View progressBar = binding.headerBinding.progressBar;
        boolean loading = ((DetailMethodViewModel.ButtonInfo) (value)).loading;
        ViewExtensionsKt.setVisible(progressBar, loading);
        return Unit.INSTANCE;
    }

    public final RecyclerBaseBinding binding;
}
