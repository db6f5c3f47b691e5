/*
 * Acts as a flow collector for order-detail events. Each event waits for the blank view model's UI
 * readiness and is then consumed. If it holds an error, the error is reported to the user.
 */
package app.trip2

import app.common.AppException
import app.core.queue.Resource
import app.ui4.Event
import kotlinx.coroutines.flow.FlowCollector
import net.zallerel.driver.app.ui.trip.fragment.TripFragment
import net.zallerel.driver.base.entity.OrderDetail

class TripGlobalDataCollector(
    private val fragment: TripFragment
) : FlowCollector<Event<Resource<OrderDetail>>> {
    override suspend fun emit(value: Event<Resource<OrderDetail>>) {
        handleTripData(value)
    }

    suspend fun handleTripData(event: Event<Resource<OrderDetail>>) {
        fragment.blankViewModel.value.awaitUiReady()
        // If consume returns null, handling stops; only Error resources go past the next check.
        val consumed = event.consume() ?: return
        if (consumed !is Resource.Error) return
        val throwable = consumed.throwable
        // Errors with code "4015" are not shown to the user.
        if (throwable is AppException && throwable.code == "4015") return

        // AppException messages go into a prompt whose button text comes from the text map, empty
        // if absent. Other throwables are passed to showException.
        if (throwable is AppException) {
            fragment.showPromptWithDefaults(
                prompt = throwable.message,
                button = fragment.viewModel.textMap.value?.get("popup_accepterrorapi_btn").orEmpty()
            )
        } else {
            fragment.showException(throwable)
        }
    }
}
