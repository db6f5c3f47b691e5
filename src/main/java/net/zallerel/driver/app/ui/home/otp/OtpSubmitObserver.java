/*
 * Callback that styles the OTP submit text from a button-info value: it sets the label, and when
 * isSelected is true makes it fully opaque and clickable, otherwise half transparent and not
 * clickable.
 */
package net.zallerel.driver.app.ui.home.otp;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.ui.binding3.AbstractPinInputBinding;

public final class OtpSubmitObserver extends Lambda<Unit> implements Function1<OtpViewModel.ButtonOtpInfo, Unit> {
    public final OtpFragment this$0;

    public OtpSubmitObserver(OtpFragment otpFragment) {
        super(1);
        this.this$0 = otpFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(OtpViewModel.ButtonOtpInfo buttonOtpInfo) {
        OtpViewModel.ButtonOtpInfo it = buttonOtpInfo;
        AbstractPinInputBinding abstractPinInputBinding = this.this$0.binding;
        if (abstractPinInputBinding != null) {
            abstractPinInputBinding.contentText.setText(it.text);
            // Alpha 0.5 dims the label so the disabled state is visible even when the text itself
            // does not change.
            abstractPinInputBinding.contentText.setAlpha(it.isSelected ? 1.0f : 0.5f);
            abstractPinInputBinding.contentText.setClickable(it.isSelected);
        }
        return Unit.INSTANCE;
    }
}
