package app.voucher.glue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.ui.binding3.AbstractRecyclerBinding;

import text.regex.o_2;

import ol.k_2;

public final class VoucherCodeEditorListener implements TextView.OnEditorActionListener {
    public final EnterVoucherCodeDialog $fragment;

    public VoucherCodeEditorListener(EnterVoucherCodeDialog enterVoucherCodeDialog) {
        this.$fragment = enterVoucherCodeDialog;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        boolean handled;
        EnterVoucherCodeDialog enterVoucherCodeDialog = this.$fragment;
        k_2.g("this$0", enterVoucherCodeDialog);
        // 6 is EditorInfo.IME_ACTION_DONE. Other actions return false, so the default handling
        // still runs.
        if (i == 6) {
            AbstractRecyclerBinding abstractRecyclerBinding = enterVoucherCodeDialog.binding;
            if (abstractRecyclerBinding != null) {
                View descriptionView = abstractRecyclerBinding.titleText;
                k_2.f("tvDescription", descriptionView);
                // 8 is View.GONE, so the description is hidden once a code is submitted.
                descriptionView.setVisibility(8);
                enterVoucherCodeDialog.getVoucherViewModel().voucherCode.k(o_2.c0(abstractRecyclerBinding.searchEdit.getText()).toString());
            }
            // Done counts as handled even when the binding is null and nothing was submitted.
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
