/*
 * Pushes a SelectMethodViewModel.ButtonInfo onto the fragment's accept button. The text becomes
 * the label, and isEnable sets the selected state of both the button view and its label.
 */
package net.zallerel.driver.app.ui.wallet.fragment.select_method;

import app.ui.binding3.AcceptProgressBinding;
import selectmethod.SelectMethodFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SelectMethodStateObserver extends Lambda implements Function1 {
    public SelectMethodStateObserver(SelectMethodFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        value = (SelectMethodViewModel.ButtonInfo) value;
        SelectMethodFragment.Companion companion = SelectMethodFragment.Companion;
        AcceptProgressBinding binding = fragment.getBindingAction();
        // When getBindingAction returns null, this update is dropped. Nothing is stored, so it is
        // not applied later.
        if (binding != null) {
            binding.acceptText.setText(((SelectMethodViewModel.ButtonInfo) (value)).text);
            binding.acceptView.setSelected(((SelectMethodViewModel.ButtonInfo) (value)).isEnable);
            binding.acceptText.setSelected(((SelectMethodViewModel.ButtonInfo) (value)).isEnable);
        }
        return Unit.INSTANCE;
    }

    public final SelectMethodFragment fragment;
}
