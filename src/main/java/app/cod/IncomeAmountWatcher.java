/*
 * Watches a form's amount field: each edit is parsed into the bottom sheet's codAmount, the clear
 * icon is shown or hidden, and decimal input may be reformatted and written back. Text is read
 * from binding, but the reformatted string goes to cashBinding's editText; the shared ObjectRef
 * keeps the last string written.
 */
package app.cod;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.m1_2;

import ext.EditTextExt;

import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import app.ui.binding3.FormBindingBase;
import kotlin.jvm.internal.Intrinsics;


public final class IncomeAmountWatcher implements TextWatcher {
    public final FormBindingBase binding;
    public final CodBottomSheet fragment;
    public final Ref.ObjectRef formatter;
    public final FormBindingBase cashBinding;

    public IncomeAmountWatcher(FormBindingBase formBindingBase, CodBottomSheet codBottomSheet, Ref.ObjectRef amountFormatter, FormBindingBase formBindingBase2) {
        this.binding = formBindingBase;
        this.fragment = codBottomSheet;
        this.formatter = amountFormatter;
        this.cashBinding = formBindingBase2;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        FormBindingBase formBindingBase = this.binding;
        // 8194: decimal number input type
        String obj = formBindingBase.editText.getInputType() == 8194 ? m1_2.e(String.valueOf(editable)).toString() : String.valueOf(editable);
        Intrinsics.checkNotNull(obj);
        this.fragment.getCodViewModel().codAmount.k(StringsKt.toDoubleOrNull(obj));
        View view = formBindingBase.startIcon;
        Intrinsics.checkNotNullExpressionValue(view, "ivClear");
        // Visible (0) when there is text, gone (8) for null or empty text.
        view.setVisibility(editable != null && editable.length() > 0 ? 0 : 8);
        String valueOf = String.valueOf(editable);
        Ref.ObjectRef amountFormatter = this.formatter;
        // A string equal to the last write-back is skipped, so if setFormattedText fires this
        // watcher again the cycle stops; blank text and other input types are left as typed.
        if (!valueOf.equals(amountFormatter.element) && !StringsKt.isBlank(valueOf) && formBindingBase.editText.getInputType() == 8194) {
            String j = m1_2.j(valueOf, "###,#", false);
            if (!j.equals(amountFormatter.element)) {
                amountFormatter.element = j;
                EditText editText = this.cashBinding.editText;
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
