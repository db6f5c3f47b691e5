/*
 * Flow collector that updates the negative button of the customer OTP dialog from each
 * InputCustomerOtpViewModel.ButtonInfo: its label, its opacity and whether it can be tapped. It
 * never suspends and returns Unit directly, also when the dialog's binding is null and the value
 * is dropped.
 */
package net.zallerel.driver.app.ui.trip.fragment.promotion.input_customer_otp;

import android.widget.TextView;

import app.ui.binding3.PinEntryBaseBinding;

import app.ui.fragment.InputCustomerOtpDialog;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class InputCustomerOtpStateCollector<T> implements FlowCollector {
    public final InputCustomerOtpDialog dialog;

    public InputCustomerOtpStateCollector(InputCustomerOtpDialog inputCustomerOtpDialog) {
        this.dialog = inputCustomerOtpDialog;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        InputCustomerOtpViewModel.ButtonInfo buttonInfo = (InputCustomerOtpViewModel.ButtonInfo) obj;
        PinEntryBaseBinding pinEntryBaseBinding = this.dialog.binding;
        Unit unit = Unit.INSTANCE;
        if (pinEntryBaseBinding == null) {
            return unit;
        }
        TextView tvTitle = pinEntryBaseBinding.tvNegative;
        tvTitle.setText(buttonInfo.title);
        // The button is usable only once countDown.isEnd is true: before that it is drawn at half
        // opacity (0.5) and ignores taps, and after that it is fully opaque (1.0) and clickable.
        boolean enabled = buttonInfo.countDown.isEnd;
        tvTitle.setAlpha(enabled ? 1.0f : 0.5f);
        tvTitle.setClickable(enabled);
        return unit;
    }
}
