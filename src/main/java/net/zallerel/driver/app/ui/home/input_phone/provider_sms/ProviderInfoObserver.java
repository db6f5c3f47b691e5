/*
 * Callback that copies a screen-provider value into the OTP bottom sheet: the header title goes
 * into descriptionView and the description into otpLabel. It reads the fragment's binding on each
 * call and drops the value when that binding is null.
 */
package net.zallerel.driver.app.ui.home.input_phone.provider_sms;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.ui.binding3.OtpBinding;

public final class ProviderInfoObserver extends Lambda<Unit> implements Function1<OTPProviderViewModel.ScreenProvider, Unit> {
    /**
     * The fragment whose binding is looked up on every invoke; it is kept for as long as this
     * observer lives.
     */
    public final OTPProviderBottomSheetFragment this$0;

    public ProviderInfoObserver(OTPProviderBottomSheetFragment oTPProviderBottomSheetFragment) {
        super(1);
        this.this$0 = oTPProviderBottomSheetFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(OTPProviderViewModel.ScreenProvider screenProvider) {
        OTPProviderViewModel.ScreenProvider it = screenProvider;
        OtpBinding otpBinding = this.this$0.getBinding();
        if (otpBinding != null) {
            otpBinding.descriptionView.setText(it.headerTitle);
            otpBinding.otpLabel.setText(it.description);
        }
        return Unit.INSTANCE;
    }
}
