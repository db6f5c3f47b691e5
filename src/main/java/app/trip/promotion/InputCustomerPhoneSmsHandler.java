/*
 * Observer callback for a Resource holding a list of ProviderSMS. On success it posts the first
 * entry's provider text as the toast message of the fragment's view model.
 */
package app.trip.promotion;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.List;

import net.zallerel.driver.app.ui.trip.fragment.promotion.input_customer_phone.InputCustomerPhoneViewModel;
import net.zallerel.driver.base.entity.ProviderSMS;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.core.queue.ApiResultUtils;
import app.core.queue.Resource;
import kotlin.jvm.internal.Intrinsics;

public final class InputCustomerPhoneSmsHandler extends Lambda implements Function1 {
    public final InputCustomerPhoneDialog fragment;

    public InputCustomerPhoneSmsHandler(final InputCustomerPhoneDialog inputCustomerPhoneDialog) {
        super(1);
        this.fragment = inputCustomerPhoneDialog;
    }

    @Override
    public final Object invoke(final Object obj) {
        final Resource receivedStatus = (Resource) obj;
        // A null update fails here with a NullPointerException instead of being ignored.
        Intrinsics.checkNotNull(receivedStatus);
        final Resource.Success success = ApiResultUtils.getSuccess(receivedStatus);
        // Only a successful result is acted on; any other Resource leaves the toast unchanged.
        if (success != null) {
            final List list = (List) success.data;
            if (list != null) {
                InputCustomerPhoneViewModel viewModel = this.fragment.getInputPhoneViewModel();
                // An empty list gives null here, so the toast is set to "". A list whose first
                // provider is "X" sets "X".
                ProviderSMS sms = (ProviderSMS) CollectionsKt.firstOrNull(list);
                String provider = sms != null ? sms.getProvider() : null;
                // A null provider also becomes "", so observers never receive null from this path.
                viewModel.toastMessage.setValue(provider == null ? "" : provider);
            }
        }
        return Unit.INSTANCE;
    }
}
