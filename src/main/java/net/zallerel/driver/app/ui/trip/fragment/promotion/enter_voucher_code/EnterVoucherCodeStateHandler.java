/*
 * Applies each EnterVoucherCodeViewModel.ScreenInfo to the voucher code dialog: the search field
 * hint and the title text, which is then made visible. While the dialog's binding is null nothing
 * changes, and the call returns Unit.
 */
package net.zallerel.driver.app.ui.trip.fragment.promotion.enter_voucher_code;

import android.widget.TextView;

import app.ui.binding3.AbstractRecyclerBinding;

import app.voucher.glue.EnterVoucherCodeDialog;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class EnterVoucherCodeStateHandler extends Lambda implements Function1 {
    public final EnterVoucherCodeDialog dialog;

    public EnterVoucherCodeStateHandler(EnterVoucherCodeDialog enterVoucherCodeDialog) {
        super(1);
        this.dialog = enterVoucherCodeDialog;
    }

    @Override
    public final Object invoke(Object value) {
        EnterVoucherCodeViewModel.ScreenInfo screenInfo = (EnterVoucherCodeViewModel.ScreenInfo) value;
        AbstractRecyclerBinding abstractRecyclerBinding = this.dialog.binding;
        if (abstractRecyclerBinding != null) {
            // The hint is read from the ScreenInfo field named hide.
            abstractRecyclerBinding.searchEdit.setHint(screenInfo.hide);
            TextView titleText = abstractRecyclerBinding.titleText;
            titleText.setText(screenInfo.description);
            // 0 is View.VISIBLE; the title is shown on every state, whatever description holds,
            // and nothing here hides it again.
            titleText.setVisibility(0);
        }
        return Unit.INSTANCE;
    }
}
