/*
 * Callback that renders a button-info value on the OTP sheet's included header button. It sets the
 * label, marks the button view and its text as selected, and shows the progress bar according to
 * isLoading. The update is skipped when the fragment has no binding.
 */
package net.zallerel.driver.app.ui.home.input_phone.provider_sms;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.ui.binding3.AcceptProgressBinding;
import app.ui.binding3.OtpBinding;
import extensions.ViewExtensionsKt;
import net.zallerel.driver.app.ui.customview.CustomProgressBar;

public final class ProviderStatusObserver extends Lambda<Unit> implements Function1<OTPProviderViewModel.ButtonInfo, Unit> {
    public final OTPProviderBottomSheetFragment this$0;

    public ProviderStatusObserver(OTPProviderBottomSheetFragment oTPProviderBottomSheetFragment) {
        super(1);
        this.this$0 = oTPProviderBottomSheetFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(OTPProviderViewModel.ButtonInfo buttonInfo) {
        OTPProviderViewModel.ButtonInfo it = buttonInfo;
        OtpBinding otpBinding = this.this$0.getBinding();
        if (otpBinding != null) {
            AcceptProgressBinding binding = otpBinding.includedHeader;
            binding.acceptText.setText(it.text);
            // Selected is set to true on every call, whatever the incoming value holds, so this
            // observer never returns the button to the unselected look.
            binding.acceptView.setSelected(true);
            binding.acceptText.setSelected(true);
            CustomProgressBar progressBar = binding.progressBar;
            // Progress visibility follows isLoading on each call; for example true then false
            // shows the bar and then hides it again.
            ViewExtensionsKt.setVisibleOrGone(progressBar, it.isLoading);
        }
        return Unit.INSTANCE;
    }
}
