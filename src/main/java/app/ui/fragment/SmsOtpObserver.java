package app.ui.fragment;

import java.util.List;

import net.zallerel.driver.app.ui.trip.fragment.promotion.input_customer_otp.InputCustomerOtpViewModel;
import net.zallerel.driver.base.entity.ProviderSMS;

import app.core.queue.ApiResultUtils;
import app.core.queue.Resource;

public final class SmsOtpObserver extends ol.m_2 implements nl.l_2 {
    public final InputCustomerOtpDialog dialog;

    public SmsOtpObserver(InputCustomerOtpDialog inputCustomerOtpDialog) {
        super(1);
        this.dialog = inputCustomerOtpDialog;
    }

    @Override
    public final Object u(Object obj) {
        Resource smsResource = (Resource) obj;
        Resource.Success success = ApiResultUtils.successOrNull(smsResource);
        if (success != null) {
            List list = (List) success.data;
            if (list != null) {
                InputCustomerOtpViewModel value = (InputCustomerOtpViewModel) this.dialog.viewModelLazy.getValue();
                ProviderSMS providerSMS = (ProviderSMS) bl.u_2.L(list);
                String provider = providerSMS != null ? providerSMS.provider : null;
                value.smsProvider.k(provider == null ? "" : provider);
            }
        }
        return al.w_2.a;
    }
}
