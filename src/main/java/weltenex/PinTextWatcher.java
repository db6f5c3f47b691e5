/*
 * Marks the PIN confirm button and its label as selected exactly when the text is six characters
 * long, checked again after every edit.
 */
package weltenex;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.binding3.AbstractPinBinding;

public final class PinTextWatcher implements TextWatcher {
    public final AbstractPinBinding binding;

    public PinTextWatcher(AbstractPinBinding abstractPinBinding) {
        this.binding = abstractPinBinding;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        AbstractPinBinding abstractPinBinding = this.binding;
        // A null editable, or any other length such as 5 or 7, clears the selected state; both
        // views always get the same value.
        abstractPinBinding.actionBinding.confirmText.setSelected(editable != null && editable.length() == 6);
        abstractPinBinding.actionBinding.confirmButton.setSelected(editable != null && editable.length() == 6);
    }

    /**
     * Only the length after each change matters, so the two before and during hooks below do
     * nothing.
     */
    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
