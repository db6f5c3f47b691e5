/*
 * Observes the result of an SMS-provider request. On success with a non-null list, it writes the
 * first entry's provider name into the OTP view model's toastMessage. Loading, error and null data
 * leave the view model untouched.
 */
package app.ui.fragment;

import java.util.List;

import net.zallerel.driver.app.ui.trip.fragment.promotion.input_customer_otp.InputCustomerOtpViewModel;
import net.zallerel.driver.base.entity.ProviderSMS;

import app.core.queue.ApiResultUtils;
import app.core.queue.Resource;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SmsOtpObserver extends Lambda implements Function1 {
    public final InputCustomerOtpDialog dialog;

    public SmsOtpObserver(InputCustomerOtpDialog inputCustomerOtpDialog) {
        super(1);
        this.dialog = inputCustomerOtpDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        Resource smsResource = (Resource) obj;
        Resource.Success success = ApiResultUtils.successOrNull(smsResource);
        if (success != null) {
            List list = (List) success.data;
            if (list != null) {
                InputCustomerOtpViewModel value = this.dialog.getOtpViewModel();
                // An empty list gives null here, and a null provider name is written as an empty
                // string instead of being skipped.
                ProviderSMS providerSMS = (ProviderSMS) CollectionsKt.firstOrNull(list);
                String provider = providerSMS != null ? providerSMS.getProvider() : null;
                value.toastMessage.setValue(provider == null ? "" : provider);
            }
        }
        // Unit is returned because this is a one-argument Kotlin function type.
        return Unit.INSTANCE;
    }
}
