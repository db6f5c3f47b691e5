package app.cyrotra;

import al.w_2;

import app.core.queue.Resource;
import app.trip.items.NavigationHelper;
import app.ui4.Event;
import app.resources2.ResourceIds;

import com.google.android.material.internal.g_2;

import net.zallerel.driver.app.ui.home.input_phone.provider_sms.OTPProviderBottomSheetFragment;
import net.zallerel.driver.base.entity.OtpData;

import nl.l_2;

import ol.m_2;

/**
 * Turns each OTP request event into UI: an error message, or navigation to the OTP screen.
 */
public final class OtpStateObserver extends m_2 implements l_2 {

    public final OTPProviderBottomSheetFragment fragment;

    public OtpStateObserver(OTPProviderBottomSheetFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object u(Object value) {
        // When consume() yields null, nothing is shown and no navigation happens.
        Resource resource = (Resource) ((Event) value).consume();
        if (resource != null) {
            OTPProviderBottomSheetFragment fragment = this.fragment;
            if (resource instanceof Resource.Error) {
                String message = ((Resource.Error) resource).throwable.getMessage();
                // A throwable without a message shows an empty string instead of null.
                fragment.showError(message == null ? "" : message, null);
            }

            if (resource instanceof Resource.Success) {
                OtpData otpData = (OtpData) ((Resource.Success) resource).data;
                // Success navigates with the slide animation and no arguments; the returned data
                // is not passed on.
                NavigationHelper.navigateWithSlideAnimation(g_2.b(fragment), ResourceIds.openOtpFragment, null);
                fragment.clearBackStack();
            }
        }

        return w_2.a;
    }
}
