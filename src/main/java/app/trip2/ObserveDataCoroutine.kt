/*
 * Shows a non-cancelable prompt when the order's pricing mode is MUHD, with prompt and button text
 * taken from the fragment's text map. The text map is read first, and a null result ends the call.
 * The order state then goes through the nested filter flow, so only Success resources reach
 * awaitFirst. The filter is a hand-written Flow whose collect wraps the downstream collector in
 * one that drops every non-Success value.
 */
package app.trip2

import app.core.queue.Resource
import app.support.awaitFirst
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.zallerel.driver.app.ui.trip.fragment.TripFragment
import net.zallerel.driver.app.ui.trip.fragment.TripViewModel
import net.zallerel.driver.base.entity.OrderDetail

class ObserveDataCoroutine(
    private val fragment: TripFragment,
    private val viewModel: TripViewModel
) {
    suspend operator fun invoke() {
        val map = fragment.viewModel.textMap.asFlow().awaitFirst() ?: return
        // The order state comes from the injected view model, while the text map above comes from
        // the fragment's own viewModel.
        val orderResource = ObserveDataFilterFlow(viewModel.orderDetailState.asFlow()).awaitFirst()
        // The Success check repeats the filter's check so the compiler can smart-cast to read
        // data. A missing text key becomes an empty string.
        if (orderResource is Resource.Success && orderResource.data.pricingMode == OrderDetail.PricingMode.MUHD) {
            fragment.showPromptWithDefaults(
                cancelable = false,
                prompt = map["popup_mhud_des"].orEmpty(),
                button = map["popup_mhud_btn"].orEmpty()
            )
        }
    }

    // Passes on only successful resources from the upstream flow.
    class ObserveDataFilterFlow(
        private val upstream: Flow<Resource<OrderDetail>>
    ) : Flow<Resource<OrderDetail>> {
        override suspend fun collect(collector: FlowCollector<Resource<OrderDetail>>) {
            upstream.collect(
                ObserveDataFilterCollector(collector)
            )
        }

        class ObserveDataFilterCollector<T>(
            private val collector: FlowCollector<T>
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                if (value is Resource.Success<*>) {
                    collector.emit(value)
                }
            }
        }
    }
}
