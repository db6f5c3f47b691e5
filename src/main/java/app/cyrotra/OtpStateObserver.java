/*
 * Reacts to one-shot OTP request events for the bottom sheet. It takes the pending Resource out of
 * the Event. An Error shows the throwable's message, or an empty string when the message is null,
 * through the shared error handler. A Success navigates to the OTP destination with a slide
 * animation and then clears the fragment's back stack.
 */
package app.cyrotra;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.core.queue.Resource;
import app.trip.items.NavigationHelper;
import app.ui4.Event;
import app.resources2.ResourceIds;

import androidx.navigation.fragment.NavHostFragment;

import net.zallerel.driver.app.ui.home.input_phone.provider_sms.OTPProviderBottomSheetFragment;
import net.zallerel.driver.base.entity.OtpData;
import net.zallerel.driver.base.ui.ErrorHandler;



public final class OtpStateObserver extends Lambda implements Function1 {

    public final OTPProviderBottomSheetFragment fragment;

    public OtpStateObserver(OTPProviderBottomSheetFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // consume() can yield null, and then neither branch runs and the invocation only returns
        // Unit.
        Resource resource = (Resource) ((Event) value).consume();
        if (resource != null) {
            OTPProviderBottomSheetFragment fragment = this.fragment;
            if (resource instanceof Resource.Error) {
                String message = ((Resource.Error) resource).throwable.getMessage();
                ErrorHandler.ErrorHandlerDefaults.showErrorResult(fragment, message == null ? "" : message, null);
            }

            if (resource instanceof Resource.Success) {
                OtpData otpData = (OtpData) ((Resource.Success) resource).data;
                // Navigation happens before clearBackStack, so the new destination is already
                // pushed when the stack is cleared.
                NavigationHelper.navigateWithSlideAnimation(NavHostFragment.findNavController(fragment), ResourceIds.openOtpFragment, null);
                fragment.clearBackStack();
            }
        }

        return Unit.INSTANCE;
    }
}
