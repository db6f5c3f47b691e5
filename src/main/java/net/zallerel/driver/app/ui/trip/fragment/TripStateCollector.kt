/*
 * Handles each screen-info emission by marking "ROOT_BINDING" as loading, then updating the
 * adapters and the bottom-sheet peek height under the location view model's "MAIN" lock, then
 * marking it successful.
 */
package net.zallerel.driver.app.ui.trip.fragment

import app.core.queue.Resource
import app.support.awaitFirst
import app.trip.peekHeightFlow
import app.trip.setPeekHeightLocked
import app.trip2.LockMapCoroutine
import app.map.withLock
import kotlinx.coroutines.flow.FlowCollector
import net.zallerel.driver.app.ui.trip.fragment.view.TripAdapterProvider

class TripStateCollector<T>(
    private val viewModel: TripViewModel, private val fragment: TripFragment
) : FlowCollector<TripViewModel.ScreenInfo?> {
    override suspend fun emit(value: TripViewModel.ScreenInfo?) {
        viewModel.setBinding("ROOT_BINDING", Resource.Loading)

        // Binds the screen info into the body, then applies the resulting peek height to the bottom sheet.
        val bindingInfo: suspend () -> Unit = bindingInfo@{
            // The block ends early, leaving the sheet unchanged, if the fragment has no binding.
            val binding = fragment.binding ?: return@bindingInfo

            fragment.updateAdapters(binding.includeBottom, value!!)
            // Waits only for the first peek height from the binding's flow; a null value skips the
            // sheet update.
            val peekHeight = peekHeightFlow(binding).awaitFirst() ?: return@bindingInfo
            val behavior = fragment.bottomSheetBehavior2 ?: return@bindingInfo

            setPeekHeightLocked(binding, behavior, peekHeight)
        }

        fragment.locationViewModel.value.withLock("MAIN", LockMapCoroutine(fragment, bindingInfo)::invoke)

        // Success is set only after withLock returns, so the loading state covers the whole locked
        // step.
        viewModel.setBinding("ROOT_BINDING", Resource.Success(Unit))
    }

}
