package inputphone;

import android.view.View;

import app.ui.binding3.AbstractPhoneInputBinding;

import net.zallerel.driver.app.ui.home.input_phone.provider_sms.OTPProviderBottomSheetFragment;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;


/**
 * One listener class serves two targets. kind picks the action and fixes what target is cast to,
 * so a mismatched pair throws ClassCastException on click.
 */
public final class OtpClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public OtpClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0: {
                AbstractPhoneInputBinding binding = (AbstractPhoneInputBinding) target;
                Intrinsics.checkNotNullParameter(binding, "$binding");
                binding.phoneEdit.getText().clear();
                return;
            }
            /* The provider sheet's former close listener (the sheet closes itself through its own lambdas now); nothing in the
             * build creates it.
            // Any kind other than 0 treats target as the provider bottom sheet.
            default: {
                KProperty<Object>[] properties = OTPProviderBottomSheetFragment.delegatedProperties;
                OTPProviderBottomSheetFragment fragment = (OTPProviderBottomSheetFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.g0();
                return;
            }
            */
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
