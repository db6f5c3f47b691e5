/*
 * Picks the accept-order payment label text from a key-to-text map, choosing the key from the
 * lazily resolved payment method.
 */
package app.order2;

import java.util.Map;

import net.zallerel.driver.base.entity.OrderDetail;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PaymentLabelResolver extends Lambda<String> implements Function0<String> {
    public final Map<String, String> labels;
    public final Lazy<?> paymentMethod;

    public PaymentLabelResolver(Map<String, String> map, Lazy<?> paymentMethod) {
        super(0);
        this.labels = map;
        this.paymentMethod = paymentMethod;
    }

    @Override
    public final String invoke() {
        OrderDetail.PaymentMethod value = (OrderDetail.PaymentMethod) this.paymentMethod.getValue();
        // Label keys are chosen by the PaymentMethod ordinal.
        int ordinal = value.ordinal();
        Map<String, String> labels = this.labels;
        switch (ordinal) {
            case 0:
                // Map.get yields null when the key is absent, so a missing label comes back as
                // null rather than as a fallback text.
                return labels.get("acceptorder_cash_label");
            case 1:
                return labels.get("acceptorder_cashless_label");
            case 2:
                return labels.get("acceptorder_bizcard_label");
            case 4:
                return labels.get("acceptorder_vietqr_label");
            case 3:
                return labels.get("acceptorder_atmcard_label");
            default:
                // Any ordinal outside 0 to 4 gets the same cashless key as ordinal 1; for example,
                // ordinal 5 returns the cashless label.
                return labels.get("acceptorder_cashless_label");
        }
    }
}
