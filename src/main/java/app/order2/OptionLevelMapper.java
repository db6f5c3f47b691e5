/*
 * Turns an order's lazily resolved payment method into the option row's display level: CARD maps
 * to LEVEL_1, the two other listed methods to LEVEL_2, and everything else to NORMAL.
 */
package app.order2;

import net.zallerel.driver.app.ui.adapters.OptionViewItem;
import net.zallerel.driver.base.entity.OrderDetail;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OptionLevelMapper extends Lambda<OptionViewItem.Level> implements Function0<OptionViewItem.Level> {
    public final Lazy<?> paymentMethod;

    public OptionLevelMapper(Lazy<?> paymentMethod) {
        super(0);
        this.paymentMethod = paymentMethod;
    }

    @Override
    public final OptionViewItem.Level invoke() {
        // The Lazy computes its value on the first call and reuses it after that; a null method
        // makes the switch throw NullPointerException.
        OrderDetail.PaymentMethod value = (OrderDetail.PaymentMethod) this.paymentMethod.getValue();
        switch (value) {
            case CARD:
                return OptionViewItem.Level.LEVEL_1;
            case VN_PAY_POS:
            case PHYSICAL_BUSINESS_CARD:
                return OptionViewItem.Level.LEVEL_2;
            default:
                return OptionViewItem.Level.NORMAL;
        }
    }
}
