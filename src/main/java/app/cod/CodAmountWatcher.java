/*
 * Watches the cash-on-delivery amount field and, after each edit, parses the text into the
 * fragment view model's codAmount, shows or hides the clear icon, enables the accept controls, and
 * may write a reformatted string back into the field. The shared ObjectRef remembers the last
 * string written back, which keeps the reformatting step from acting on its own output.
 */
package app.cod;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.m1_2;

import ext.EditTextExt;

import net.zallerel.driver.app.ui.main.fragment.cod.CodFragment;

import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import app.ui.binding3.AcceptProgressBinding;
import app.ui.binding3.SettingsBinding;
import kotlin.jvm.internal.Intrinsics;


public final class CodAmountWatcher implements TextWatcher {
    public final SettingsBinding binding;
    public final CodFragment fragment;
    public final SettingsBinding viewBinding;
    /**
     * Holds the last reformatted string; being a shared reference, it keeps its value between
     * calls.
     */
    public final Ref.ObjectRef formatter;

    public CodAmountWatcher(SettingsBinding settingsBinding, CodFragment codFragment, SettingsBinding settingsBinding2, Ref.ObjectRef amountFormatter) {
        this.binding = settingsBinding;
        this.fragment = codFragment;
        this.viewBinding = settingsBinding2;
        this.formatter = amountFormatter;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // z is true for null or empty text, and z2 turns the accept view and text on only when
        // something was typed.
        boolean z = editable == null || editable.length() == 0;
        boolean z2 = !z;
        SettingsBinding settingsBinding = this.binding;
        // 8194: decimal number input type
        String obj = settingsBinding.etText.getInputType() == 8194 ? m1_2.e(String.valueOf(editable)).toString() : String.valueOf(editable);
        Intrinsics.checkNotNull(obj);
        this.fragment.getViewModelOwner().codAmount.k(StringsKt.toDoubleOrNull(obj));
        SettingsBinding settingsBinding2 = this.viewBinding;
        AcceptProgressBinding acceptProgressBinding = settingsBinding2.includeHeader;
        View view = settingsBinding.ivIcon;
        Intrinsics.checkNotNullExpressionValue(view, "ivClear");
        // 0 is View.VISIBLE and 8 is View.GONE, so the clear icon shows only while there is text.
        view.setVisibility(!z ? 0 : 8);
        acceptProgressBinding.acceptView.setSelected(z2);
        acceptProgressBinding.acceptView.setClickable(z2);
        acceptProgressBinding.acceptText.setSelected(z2);
        String valueOf = String.valueOf(editable);
        Ref.ObjectRef amountFormatter = this.formatter;
        // Text equal to the last write-back is skipped, so if setFormattedText fires this watcher
        // again the cycle stops; blank text and non-decimal input types are left as typed.
        if (!valueOf.equals(amountFormatter.element) && !StringsKt.isBlank(valueOf) && settingsBinding.etText.getInputType() == 8194) {
            String j = m1_2.j(valueOf, "###,#", false);
            if (!j.equals(amountFormatter.element)) {
                amountFormatter.element = j;
                EditText editText = settingsBinding2.etText;
                Intrinsics.checkNotNullExpressionValue(editText, "edtInput");
                EditTextExt.setFormattedText(editText, j);
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
