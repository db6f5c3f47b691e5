/*
 * Handles the keyboard action on the voucher code field. Action id 6 hides the description text,
 * pushes the trimmed field text into the view model's voucherCode and reports the action as
 * handled. Any other action returns false, leaving it to the default handling.
 */
package app.voucher.glue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.ui.binding3.AbstractRecyclerBinding;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class VoucherCodeEditorListener implements TextView.OnEditorActionListener {
    public final EnterVoucherCodeDialog $fragment;

    public VoucherCodeEditorListener(EnterVoucherCodeDialog enterVoucherCodeDialog) {
        this.$fragment = enterVoucherCodeDialog;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        boolean handled;
        EnterVoucherCodeDialog enterVoucherCodeDialog = this.$fragment;
        Intrinsics.checkNotNullParameter(enterVoucherCodeDialog, "this$0");
        if (i == 6) {
            AbstractRecyclerBinding abstractRecyclerBinding = enterVoucherCodeDialog.binding;
            // With a null binding, action 6 is still reported as handled, but nothing is hidden or
            // updated.
            if (abstractRecyclerBinding != null) {
                View descriptionView = abstractRecyclerBinding.titleText;
                Intrinsics.checkNotNullExpressionValue(descriptionView, "tvDescription");
                // Visibility 8 is set before the code is pushed.
                descriptionView.setVisibility(8);
                // Leading and trailing whitespace is trimmed, for example "  AB12 " becomes
                // "AB12".
                enterVoucherCodeDialog.getVoucherViewModel().voucherCode.setValue(StringsKt.trim(abstractRecyclerBinding.searchEdit.getText()).toString());
            }
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
