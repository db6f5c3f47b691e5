package net.zallerel.driver.app.ui.trip.fragment.payment;

import app.core.queue.ApiResultUtils;
import app.core.queue.Resource;

import analytics.tracking.CrashlyticsLogger;

import java.util.ArrayList;
import java.util.List;

import net.zallerel.driver.base.entity.PaymentMethodResponse;

import ol.k_2;
import ol.m_2;

/**
 * Returns the payment methods whose available flag is TRUE. Returns null when there is no value,
 * no success, or no list.
 */
public final class AvailablePaymentMethodsProvider extends m_2 implements nl.a_2 {
    public final PaymentFragment this$0;

    public AvailablePaymentMethodsProvider(PaymentFragment paymentFragment) {
        super(0);
        this.this$0 = paymentFragment;
    }

    @Override
    public final Object e() {
        Resource<List<PaymentMethodResponse>> value = this.this$0.getViewModel().paymentMethodsLive.d();
        // An error is logged, then still falls through to a null result.
        if (value instanceof Resource.Error) {
            CrashlyticsLogger.logCrashlytics("PAYMENT_CLICK", ((Resource.Error) value).throwable);
        }
        if (value != null) {
            Resource.Success success = ApiResultUtils.asSuccess(value);
            if (success != null) {
                List list = (List) success.data;
                if (list != null) {
                    Iterable iterable = list;
                    ArrayList arrayList = new ArrayList<>();
                    for (Object obj : iterable) {
                        if (k_2.b(((PaymentMethodResponse) obj).available, Boolean.TRUE)) {
                            arrayList.add(obj);
                        }
                    }
                    // The source order is kept. An empty list means no method is available, which
                    // differs from null meaning no data.
                    return arrayList;
                }
                return null;
            }
            return null;
        }
        return null;
    }
}
