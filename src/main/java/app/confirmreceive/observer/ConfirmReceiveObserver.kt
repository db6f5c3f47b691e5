/*
 * Collects view-item lists for the confirm-receive screen. For each list it waits until the view
 * model reports the UI ready, then starts an automatic transition on the binding root around the
 * recycler view. It then hands the list to the fragment's adapter through submitListAwait.
 */
package app.confirmreceive.observer

import app.ui4.beginAutoTransition
import app.ui.node.submitListAwait
import app.ui.binding3.AbstractListBinding2
import kotlinx.coroutines.flow.FlowCollector
import net.zallerel.driver.app.ui.trip.fragment.confirm_receive.ConfirmReceiveFragment
import net.zallerel.driver.app.ui.trip.fragment.confirm_receive.ConfirmReceiveViewModel
import net.zallerel.driver.base.ui.adapters.ViewItem

class ConfirmReceiveObserver(
    private val viewModel: ConfirmReceiveViewModel,
    private val binding: AbstractListBinding2,
    private val fragment: ConfirmReceiveFragment
) :
    FlowCollector<List<ViewItem>> {

    override suspend fun emit(value: List<ViewItem>) {
        viewModel.awaitUiReady()
        with(binding) {
            root.beginAutoTransition(recyclerView)
            // A missing adapter drops this emission, even though the transition has already begun.
            val adapter = fragment.adapter ?: return
            submitListAwait(adapter, value)
        }
    }
}
