package net.zallerel.driver.app.ui.trip.fragment

import app.core.queue.Resource
import app.support.awaitFirst
import app.trip.peekHeightFlow
import app.trip.setPeekHeightLocked
import app.trip2.LockMapCoroutine
import kotlinx.coroutines.flow.FlowCollector
import net.zallerel.driver.app.ui.trip.fragment.view.TripAdapterProvider

class TripStateCollector<T>(
    private val viewModel: TripViewModel, private val fragment: TripFragment
) : FlowCollector<TripViewModel.ScreenInfo?> {
    override suspend fun emit(value: TripViewModel.ScreenInfo?) {
        // ROOT_BINDING is set to Loading before the body is rebound and to Success only after
        // withLock returns.
        viewModel.setBinding("ROOT_BINDING", Resource.Loading)

        // Binds the screen info into the body, then applies the resulting peek height to the bottom sheet.
        val bindingInfo: suspend () -> Unit = bindingInfo@{
            val binding = fragment.binding ?: return@bindingInfo

            TripAdapterProvider.TripAdapterUpdater.updateAdapters(fragment, binding.frameBody, value)
            // When no peek height arrives, or the binding or sheet behavior is gone, the sheet
            // keeps its peek height.
            val peekHeight = binding.peekHeightFlow().awaitFirst() ?: return@bindingInfo
            val behavior = fragment.bottomSheetBehavior2 ?: return@bindingInfo

            binding.setPeekHeightLocked(behavior, peekHeight)
        }

        // The update runs under the "MAIN" lock.
        fragment.locationViewModel.withLock("MAIN", LockMapCoroutine(fragment, bindingInfo, null))

        viewModel.setBinding("ROOT_BINDING", Resource.Success(Unit))
    }

}
