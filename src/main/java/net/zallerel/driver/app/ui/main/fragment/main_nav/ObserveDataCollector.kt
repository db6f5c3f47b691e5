/*
 * Wraps each view event's binding in ROOT_BINDING resource posts: Loading first, then Success once
 * BindingDataLambda has run under the map view model's "MAIN" lock.
 */
package net.zallerel.driver.app.ui.main.fragment.main_nav

import app.core.queue.Resource
import kotlinx.coroutines.flow.FlowCollector
import app.map.withLock

class ObserveDataCollector(private val viewModel: MainNavViewModel, private val fragment : MainNavFragment) :
    FlowCollector<MainNavViewModel.ViewEvent> {
    override suspend fun emit(viewEvent: MainNavViewModel.ViewEvent) {
        viewModel.postResource("ROOT_BINDING", Resource.Loading)

        fragment.mapViewModel.withLock("MAIN") {
            BindingDataLambda(fragment, viewEvent)()
        }

        // Reached only if the binding returns normally.
        viewModel.postResource("ROOT_BINDING", Resource.Success(Unit))
    }
}
