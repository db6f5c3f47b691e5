/*
 * Applies each ConfirmReceiveViewModel.ButtonInfo to the accept button in the headerBinding of an
 * AbstractListBinding2. The class is a one-argument lambda called per state. It starts an auto
 * transition over the accept view, its text and the progress bar, then updates the selected state,
 * clickability, label and progress visibility.
 */
package net.zallerel.driver.app.ui.trip.fragment.confirm_receive;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding3.AbstractListBinding2;
import app.ui.binding3.AcceptProgressBinding;

import net.zallerel.driver.app.ui.customview.CustomProgressBar;
import kotlin.jvm.internal.Intrinsics;



public final class ConfirmReceiveStateBinder extends Lambda implements Function1 {
    public final AbstractListBinding2 $binding;

    public ConfirmReceiveStateBinder(AbstractListBinding2 abstractListBinding2) {
        super(1);
        this.$binding = abstractListBinding2;
    }

    @Override
    public final Object invoke(Object obj) {
        ConfirmReceiveViewModel.ButtonInfo buttonInfo2 = (ConfirmReceiveViewModel.ButtonInfo) obj;
        // Every view used here comes from headerBinding, and its rootView is the transition root.
        ConstraintLayout root = this.$binding.headerBinding.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "root");
        AcceptProgressBinding headerBinding = this.$binding.headerBinding;
        View view = headerBinding.acceptView;
        TextView textView = headerBinding.acceptText;
        CustomProgressBar customProgressBar = headerBinding.progressBar;
        app.ui4.ViewExtensionsKt.beginAutoTransition(root, new View[]{view, textView, customProgressBar});
        view.setSelected(buttonInfo2.isEnable());
        // Taps are accepted only when the button is enabled and idle. For example, isEnable=true
        // with isLoading=true leaves the button selected but not clickable while the request runs.
        view.setClickable(buttonInfo2.isEnable() && !buttonInfo2.isLoading());
        textView.setText(buttonInfo2.getText());
        textView.setSelected(buttonInfo2.isEnable());
        app.ui.view.ViewExtensionsKt.setVisibleOrGone(customProgressBar, buttonInfo2.isLoading());
        return Unit.INSTANCE;
    }
}
