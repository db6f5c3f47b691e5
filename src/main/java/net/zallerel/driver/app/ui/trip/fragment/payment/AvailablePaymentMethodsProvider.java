/*
 * A zero-argument lambda that gives PaymentFragment the payment methods currently marked
 * available. It reads paymentMethodsLive from the view model and logs an error value to
 * Crashlytics under PAYMENT_CLICK. It returns a filtered list only from a successful resource with
 * non-null data, and null in every other case.
 */
package net.zallerel.driver.app.ui.trip.fragment.payment;

import app.core.queue.ApiResultUtils;
import app.core.queue.Resource;

import analytics.tracking.CrashlyticsLogger;

import java.util.ArrayList;
import java.util.List;

import net.zallerel.driver.base.entity.PaymentMethodResponse;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class AvailablePaymentMethodsProvider extends Lambda implements Function0 {
    public final PaymentFragment this$0;

    public AvailablePaymentMethodsProvider(PaymentFragment paymentFragment) {
        super(0);
        this.this$0 = paymentFragment;
    }

    @Override
    public final Object invoke() {
        Resource<List<PaymentMethodResponse>> value = this.this$0.getViewModel().paymentMethodsLive.d();
        // Only a Resource.Error is logged; any other non-success value returns null without a log.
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
                        // Comparing against Boolean.TRUE with areEqual treats a null available as
                        // false. For example, methods with available true, null and false leave
                        // only the first.
                        if (Intrinsics.areEqual(((PaymentMethodResponse) obj).available, Boolean.TRUE)) {
                            arrayList.add(obj);
                        }
                    }
                    // A success with an empty list, or with no available methods, yields an empty
                    // ArrayList rather than null.
                    return arrayList;
                }
                return null;
            }
            return null;
        }
        return null;
    }
}
