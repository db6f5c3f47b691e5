package main.navigation

import app.support.FlowAwait
import net.zallerel.driver.app.ui.main.fragment.main_nav.InvokeQueueStreamLambda
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment

private suspend inline fun startStreamAirportQueue(fragment: MainNavFragment, id: String, postQueueName: String, slotId: String) {
    val viewModel = fragment.viewModel
    // Suspends until the queue stream ends; statuses are dropped and only the stream's own effects
    // matter.
    FlowAwait.flowFrom(InvokeQueueStreamLambda(null, id, postQueueName, slotId, viewModel)).collect(IgnoreCollector)
}
