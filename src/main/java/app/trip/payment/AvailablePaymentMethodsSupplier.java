package app.trip.payment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * Returns the enabled payment methods, or null when the state is unset, is not a success, or holds
 * no list.
 */
public final class AvailablePaymentMethodsSupplier extends Lambda implements Function0 {
    public final /* synthetic */ net.zallerel.driver.app.ui.trip.view.payment.PaymentGlobalViewModel $viewModel;

    public AvailablePaymentMethodsSupplier(net.zallerel.driver.app.ui.trip.view.payment.PaymentGlobalViewModel paymentGlobalViewModel) {
        super(0);
        this.$viewModel = paymentGlobalViewModel;
    }

    @Override // nl.Function0
    public final java.lang.Object invoke() {
        java.util.List list;
        app.core.queue.Resource resource = (app.core.queue.Resource) this.$viewModel.getPaymentMethodState().getValue();
        if (resource != null) {
            app.core.queue.Resource.Success success = app.core.queue.ApiResultUtils.asSuccess(resource);
            if (success != null && (list = (java.util.List) success.data) != null) {
                java.util.ArrayList arrayList2 = new java.util.ArrayList();
                for (java.lang.Object obj : (java.lang.Iterable) list) {
                    // Only appEnabled exactly TRUE is kept, so null and false drop out. An empty
                    // list is returned when none qualify, which is distinct from null.
                    if (Intrinsics.areEqual(((net.zallerel.driver.base.entity.PaymentMethodResponse) obj).getCpmStatus(), java.lang.Boolean.TRUE)) {
                        arrayList2.add(obj);
                    }
                }
                return arrayList2;
            }
        }
        return null;
    }
}
