/*
 * Keeps only the payment methods whose isAutoAccept is true from the view model's successful
 * result. A null isAutoAccept counts as not auto-accept. Returns null when there is no successful
 * data.
 */
package net.zallerel.driver.app.ui.trip.fragment.payment

import net.zallerel.driver.base.entity.PaymentMethodResponse
import resource.success

class AutoAcceptPaymentMethodsFilter(
    private val viewModel: PaymentViewModel,
) : Function0<List<PaymentMethodResponse>?> {
    override fun invoke(): List<PaymentMethodResponse>? {
        val data = viewModel.paymentMethods.value?.success?.data ?: return null
        return data.filter { it.isAutoAccept == true }
    }
}
