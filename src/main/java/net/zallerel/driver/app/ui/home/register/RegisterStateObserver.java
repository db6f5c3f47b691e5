/*
 * Callback that shows validation feedback for the register input field. An invalid state selects
 * the input, fills the error view with the error text and shows it; a valid state deselects the
 * input and hides the error view.
 */
package net.zallerel.driver.app.ui.home.register;

import kotlin.Unit;

import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.ui.binding3.InputFieldBinding;
import extensions.ViewExtensionsKt;

public final class RegisterStateObserver extends Lambda<Unit> implements Function1<RegisterViewModel.InputState, Unit> {
    public final RegisterFragment this$0;

    public RegisterStateObserver(RegisterFragment registerFragment) {
        super(1);
        this.this$0 = registerFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(RegisterViewModel.InputState inputState) {
        RegisterViewModel.InputState it = inputState;
        InputFieldBinding inputFieldBinding = this.this$0.binding;
        if (inputFieldBinding != null) {
            // z means invalid; for example valid=false gives a selected input and a visible error
            // view.
            boolean z = !it.valid;
            inputFieldBinding.inputEdit.setSelected(z);
            // The error text is set on every update, valid or not, so a hidden error view still
            // holds the latest text.
            inputFieldBinding.errorView.setText(it.errorText);
            TextView errorView = inputFieldBinding.errorView;
            ViewExtensionsKt.setVisibleOrGone(errorView, z);
        }
        return Unit.INSTANCE;
    }
}
