/*
 * Returns the first lazily supplied payment method whose code matches the order's payment method
 * value, ignoring case. It returns null when the list is null or empty, or when no code matches.
 */
package net.zallerel.driver.app.ui.trip.fragment.payment

import net.zallerel.driver.base.entity.OrderDetail
import net.zallerel.driver.base.entity.PaymentMethodResponse

class SelectedPaymentMethodFinder(
    private val selected: Lazy<List<PaymentMethodResponse>?>,
    private val method: OrderDetail.PaymentMethod,
) : Function0<PaymentMethodResponse?> {
    override fun invoke(): PaymentMethodResponse? {
        // The first invoke forces the lazy list to load.
        return selected.value?.firstOrNull {
            it.code.equals(method.value, ignoreCase = true)
        }
    }
}
