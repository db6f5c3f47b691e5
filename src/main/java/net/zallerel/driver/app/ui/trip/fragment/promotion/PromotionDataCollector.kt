/*
 * Applies each emitted promotion state to the fragment's list. The value is cast to DataInfo and
 * dropped if the fragment has no binding. Otherwise the collector waits on the view model, starts
 * an automatic transition over the root and the recycler view, submits the new items and, if
 * asked, scrolls back to the top.
 */
package net.zallerel.driver.app.ui.trip.fragment.promotion

import diff.submitListAwait
import kotlinx.coroutines.flow.FlowCollector
import utils.beginAutoTransition

internal class PromotionDataCollector<T>(
    private val fragment: PromotionFragment,
    private val viewModel: PromotionViewModel
) : FlowCollector<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        // A value that is not a DataInfo throws ClassCastException here, whatever T is.
        val state = value as PromotionViewModel.DataInfo
        this.emitState(state)
    }

    suspend fun emitState(state: PromotionViewModel.DataInfo) {
        // A missing binding means there is no view, so the state is ignored and never retried.
        val currentBinding = fragment.binding ?: return
        viewModel.awaitViewBinding()

        beginAutoTransition(currentBinding.root, currentBinding.recyclerView)

        val currentAdapter = fragment.adapter
        if (currentAdapter != null) {
            currentAdapter.submitListAwait(state.viewItemList)
        }

        // This runs after the list is submitted, so position 0 refers to the new items.
        if (state.isScrollTop) {
            currentBinding.recyclerView.scrollToPosition(0)
        }
    }

}
