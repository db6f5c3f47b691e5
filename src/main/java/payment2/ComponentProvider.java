/*
 * Contract that exposes a payment-source flow and accepts an Integer selection.
 */
package payment2;

import kotlin.Unit;

import app.data.config.MappedFlow;

public interface ComponentProvider {
    MappedFlow getPaymentSource();

    Unit onSelect(Integer num);
}
