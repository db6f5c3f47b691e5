/*
 * Callback that applies a layout-state value to the register screen's header button. It first
 * starts an automatic transition on the header's content layout for the button, its text and the
 * progress bar, then sets the text, makes clickable and selected follow enabled, and shows
 * progress according to loading, so those changes animate together.
 */
package net.zallerel.driver.app.ui.home.register;

import kotlin.Unit;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.ui.binding3.AcceptProgressBinding;
import app.ui.binding3.InputFieldBinding;
import extensions.ViewExtensionsKt;
import net.zallerel.driver.app.ui.customview.CustomProgressBar;
import util.TransitionExtensionsKt;

public final class RegisterLayoutObserver extends Lambda<Unit> implements Function1<RegisterViewModel.LayoutState, Unit> {
    public final RegisterFragment this$0;

    public RegisterLayoutObserver(RegisterFragment registerFragment) {
        super(1);
        this.this$0 = registerFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(RegisterViewModel.LayoutState layoutState) {
        AcceptProgressBinding acceptProgressBinding;
        RegisterViewModel.LayoutState it = layoutState;
        InputFieldBinding inputFieldBinding = this.this$0.binding;
        // Both null checks sit in one condition that also assigns the included header binding used
        // below; if either is null nothing is changed.
        if (!(inputFieldBinding == null || (acceptProgressBinding = inputFieldBinding.includedHeader) == null)) {
            ConstraintLayout root = acceptProgressBinding.contentLayout;
            // The transition has to begin before the properties change so that the changes are
            // captured and animated rather than applied at once.
            TransitionExtensionsKt.beginAutoTransition(root, new View[]{acceptProgressBinding.acceptView, acceptProgressBinding.acceptText, acceptProgressBinding.progressBar});
            acceptProgressBinding.acceptText.setText(it.text);
            acceptProgressBinding.acceptView.setClickable(it.enabled);
            acceptProgressBinding.acceptView.setSelected(it.enabled);
            acceptProgressBinding.acceptText.setSelected(it.enabled);
            CustomProgressBar progressBar = acceptProgressBinding.progressBar;
            ViewExtensionsKt.setVisibleOrGone(progressBar, it.loading);
        }
        return Unit.INSTANCE;
    }
}
