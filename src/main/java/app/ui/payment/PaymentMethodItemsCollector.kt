/*
 * Shows each emitted list of view items in the payment method fragment's adapter, with an
 * automatic transition on the recycler view. It returns without submitting when the binding or the
 * adapter is null.
 */
package app.ui.payment

import kotlinx.coroutines.flow.FlowCollector
import net.zallerel.driver.app.ui.trip.fragment.payment.method.PaymentMethodFragment
import net.zallerel.driver.app.ui.trip.fragment.payment.method.PaymentMethodViewModel
import net.zallerel.driver.base.ui.adapters.ViewItem
import recycler.submitListAwait
import views.beginAutoTransition

private class PaymentMethodItemsCollector(
    private val viewModel: PaymentMethodViewModel,
    private val fragment: PaymentMethodFragment,
) : FlowCollector<List<ViewItem>> {
    override suspend fun emit(value: List<ViewItem>) {
        viewModel.awaitUiVisibility()
        // The binding is read only after the visibility wait, so a view that is gone by then drops
        // the list.
        val binding = fragment.binding
            ?: return
        val root = binding.root
        val recycler = binding.recyclerView
        beginAutoTransition(root, recycler)
        val adapter = fragment.adapterDelegate.getValue(fragment, PaymentMethodFragment.delegatedProperties[0])
            ?: return
        adapter.submitListAwait(value)
    }
}
